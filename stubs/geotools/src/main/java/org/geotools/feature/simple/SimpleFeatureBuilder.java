// Stand-in for GeoTools' org.geotools.feature.simple.SimpleFeatureBuilder: add fills the next
// attribute, buildFeature makes the feature and starts the next one empty.
package org.geotools.feature.simple;

import java.util.ArrayList;
import java.util.List;

import org.geotools.api.feature.simple.SimpleFeature;
import org.geotools.api.feature.simple.SimpleFeatureType;

public class SimpleFeatureBuilder {
	private final SimpleFeatureType featureType;
	private List<Object> values = new ArrayList<>();

	public SimpleFeatureBuilder(SimpleFeatureType featureType) {
		this.featureType = featureType;
	}

	public void add(Object value) {
		if (values.size() >= featureType.getAttributes().size()) {
			throw new ArrayIndexOutOfBoundsException("Can handle " + featureType.getAttributes().size()
					+ " attributes only, index is " + values.size());
		}
		values.add(value);
	}

	public SimpleFeature buildFeature(String id) {
		SimpleFeature feature = new SimpleFeature(values);
		values = new ArrayList<>();
		return feature;
	}
}
