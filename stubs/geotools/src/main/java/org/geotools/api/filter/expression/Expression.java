// Stand-in for GeoTools' org.geotools.api.filter.expression.Expression (marker; see FilterFactoryImpl).
package org.geotools.api.filter.expression;

public interface Expression {
}
