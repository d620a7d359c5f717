// Stand-in for GeoTools' org.geotools.data.collection.ListFeatureCollection: a type and its features.
package org.geotools.data.collection;

import java.util.List;

import org.geotools.api.feature.simple.SimpleFeature;
import org.geotools.api.feature.simple.SimpleFeatureType;

public class ListFeatureCollection {
	private final SimpleFeatureType schema;
	private final List<SimpleFeature> features;

	public ListFeatureCollection(SimpleFeatureType schema, List<SimpleFeature> list) {
		this.schema = schema;
		this.features = list;
	}

	public SimpleFeatureType getSchema() {
		return schema;
	}

	public List<SimpleFeature> getFeatures() {
		return features;
	}
}
