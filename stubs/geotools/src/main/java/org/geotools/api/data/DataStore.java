// Stand-in for GeoTools' org.geotools.api.data.DataStore: only the members the code calls.
package org.geotools.api.data;

import java.io.IOException;

import org.geotools.api.feature.simple.SimpleFeature;
import org.geotools.api.feature.simple.SimpleFeatureType;

public interface DataStore {

	void createSchema(SimpleFeatureType featureType) throws IOException;

	String[] getTypeNames() throws IOException;

	SimpleFeatureSource getFeatureSource(String typeName) throws IOException;

	FeatureReader<SimpleFeatureType, SimpleFeature> getFeatureReader(Query query, Transaction transaction)
			throws IOException;

	void dispose();
}
