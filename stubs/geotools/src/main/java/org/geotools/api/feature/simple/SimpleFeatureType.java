// Stand-in for GeoTools' org.geotools.api.feature.simple.SimpleFeatureType: the attributes
// (name and Java binding) in order, and the WKT of its coordinate system (null if none).
package org.geotools.api.feature.simple;

import java.util.List;

import org.locationtech.jts.geom.Geometry;

public class SimpleFeatureType {

	public record Attribute(String name, Class<?> binding) {
	}

	private final List<Attribute> attributes;
	private final String crsWkt;

	public SimpleFeatureType(List<Attribute> attributes, String crsWkt) {
		this.attributes = List.copyOf(attributes);
		this.crsWkt = crsWkt;
	}

	public List<Attribute> getAttributes() {
		return attributes;
	}

	public String getCrsWkt() {
		return crsWkt;
	}

	/**
	 * Index of the first geometry attribute, or -1.
	 */
	public int getGeometryIndex() {
		for (int i = 0; i < attributes.size(); i++) {
			if (Geometry.class.isAssignableFrom(attributes.get(i).binding())) {
				return i;
			}
		}
		return -1;
	}
}
