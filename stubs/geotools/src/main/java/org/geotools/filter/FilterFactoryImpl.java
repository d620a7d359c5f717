// Stand-in for GeoTools' org.geotools.filter.FilterFactoryImpl: the filters it builds are plain
// records that JDBCDataStore turns into SQL.
package org.geotools.filter;

import org.geotools.api.filter.Filter;
import org.geotools.api.filter.FilterFactory;
import org.geotools.api.filter.expression.Expression;

public class FilterFactoryImpl implements FilterFactory {

	public record Literal(Object value) implements Expression {
	}

	public record PropertyName(String name) implements Expression {
	}

	public record Intersects(Expression expression1, Expression expression2) implements Filter {
	}

	@Override
	public Expression literal(Object value) {
		return new Literal(value);
	}

	@Override
	public Expression property(String name) {
		return new PropertyName(name);
	}

	@Override
	public Filter intersects(Expression geometry1, Expression geometry2) {
		return new Intersects(geometry1, geometry2);
	}
}
