// Stand-in for GeoTools' org.geotools.api.filter.Filter (marker; see FilterFactoryImpl).
package org.geotools.api.filter;

public interface Filter {
}
