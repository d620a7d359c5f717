// Stand-in for GeoTools' org.geotools.api.feature.simple.SimpleFeature: the values of one
// feature, in the order of its type's attributes.
package org.geotools.api.feature.simple;

import java.util.List;

public class SimpleFeature {
	private final SimpleFeatureType featureType;
	private final List<Object> attributes;

	public SimpleFeature(SimpleFeatureType featureType, List<Object> attributes) {
		this.featureType = featureType;
		this.attributes = attributes;
	}

	public SimpleFeatureType getFeatureType() {
		return featureType;
	}

	public Object getAttribute(int index) {
		return index < attributes.size() ? attributes.get(index) : null;
	}
}
