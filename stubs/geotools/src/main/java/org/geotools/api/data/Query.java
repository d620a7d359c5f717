// Stand-in for GeoTools' org.geotools.api.data.Query: type name, filter and property names.
package org.geotools.api.data;

import org.geotools.api.filter.Filter;

public class Query {
	private final String typeName;
	private final Filter filter;
	private final String[] propertyNames;

	public Query(String typeName, Filter filter, String[] properties) {
		this.typeName = typeName;
		this.filter = filter;
		this.propertyNames = properties;
	}

	public String getTypeName() {
		return typeName;
	}

	public Filter getFilter() {
		return filter;
	}

	public String[] getPropertyNames() {
		return propertyNames;
	}
}
