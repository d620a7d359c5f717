// Stand-in for GeoTools' org.geotools.api.data.SimpleFeatureStore: only the members the code calls.
package org.geotools.api.data;

import java.io.IOException;

import org.geotools.data.collection.ListFeatureCollection;

public interface SimpleFeatureStore extends SimpleFeatureSource {

	void setTransaction(Transaction transaction);

	void addFeatures(ListFeatureCollection collection) throws IOException;
}
