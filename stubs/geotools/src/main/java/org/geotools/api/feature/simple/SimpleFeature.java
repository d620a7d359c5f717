// Stand-in for GeoTools' org.geotools.api.feature.simple.SimpleFeature: the values of one
// feature, in the order of its type's attributes.
package org.geotools.api.feature.simple;

import java.util.List;

public class SimpleFeature {
	private final List<Object> attributes;

	public SimpleFeature(List<Object> attributes) {
		this.attributes = attributes;
	}

	public Object getAttribute(int index) {
		return index < attributes.size() ? attributes.get(index) : null;
	}
}
