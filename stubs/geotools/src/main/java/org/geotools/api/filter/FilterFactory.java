// Stand-in for GeoTools' org.geotools.api.filter.FilterFactory: only the members the code calls.
package org.geotools.api.filter;

import org.geotools.api.filter.expression.Expression;

public interface FilterFactory {

	Expression literal(Object value);

	Expression property(String name);

	Filter intersects(Expression geometry1, Expression geometry2);
}
