// Stand-in for GeoTools' org.geotools.api.data.SimpleFeatureSource: the code only checks it for
// SimpleFeatureStore.
package org.geotools.api.data;

public interface SimpleFeatureSource {
}
