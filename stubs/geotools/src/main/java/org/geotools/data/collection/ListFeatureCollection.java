// Stand-in for GeoTools' org.geotools.data.collection.ListFeatureCollection: the features of a type.
package org.geotools.data.collection;

import java.util.List;

import org.geotools.api.feature.simple.SimpleFeature;
import org.geotools.api.feature.simple.SimpleFeatureType;

public class ListFeatureCollection {
	private final List<SimpleFeature> features;

	/**
	 * The schema argument is ignored in this stub.
	 */
	public ListFeatureCollection(SimpleFeatureType schema, List<SimpleFeature> list) {
		this.features = list;
	}

	public List<SimpleFeature> getFeatures() {
		return features;
	}
}
