// Stand-in for GeoTools' org.geotools.jdbc.JDBCDataStore as its PostGIS factory builds it (params
// host, port, database, schema, user, passwd): reads the columns that a Query names from
// <schema>.<typeName> over JDBC. Geometry columns come back as JTS geometries and the type takes
// the coordinate system of the first one from geometry_columns. An Intersects filter between a
// geometry literal and a column becomes ST_Intersects, the literal taking the column's SRID. The
// pool parameters are not used: each reader opens its own connection and closes it. It only reads.
package org.geotools.jdbc;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Collectors;

import org.geotools.api.data.DataStore;
import org.geotools.api.data.FeatureReader;
import org.geotools.api.data.Query;
import org.geotools.api.data.SimpleFeatureSource;
import org.geotools.api.data.Transaction;
import org.geotools.api.feature.simple.SimpleFeature;
import org.geotools.api.feature.simple.SimpleFeatureType;
import org.geotools.api.filter.expression.Expression;
import org.geotools.filter.FilterFactoryImpl.Intersects;
import org.geotools.filter.FilterFactoryImpl.Literal;
import org.geotools.filter.FilterFactoryImpl.PropertyName;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKBReader;

public class JDBCDataStore implements DataStore {
	private final String url;
	private final String user;
	private final String password;
	private final String schema;

	public JDBCDataStore(Map<String, ?> params) {
		this.url = "jdbc:postgresql://" + params.get("host") + ":" + params.get("port") + "/" + params.get("database");
		this.user = (String) params.get("user");
		this.password = (String) params.get("passwd");
		this.schema = (String) params.get("schema");
	}

	/**
	 * The transaction argument is ignored here, whereas GeoTools reads through the transaction's
	 * connection.
	 */
	@Override
	public FeatureReader<SimpleFeatureType, SimpleFeature> getFeatureReader(Query query, Transaction transaction)
			throws IOException {
		String[] properties = query.getPropertyNames();
		StringBuilder sql = new StringBuilder("SELECT ")
				.append(properties == null ? "*"
						: Arrays.stream(properties).map(JDBCDataStore::quote).collect(Collectors.joining(", ")))
				.append(" FROM ").append(schema == null ? "" : quote(schema) + ".").append(quote(query.getTypeName()));
		Geometry literal = null;
		if (query.getFilter() instanceof Intersects intersects) {
			String column = null;
			for (Expression e : List.of(intersects.expression1(), intersects.expression2())) {
				if (e instanceof PropertyName p) {
					column = quote(p.name());
				} else if (e instanceof Literal l && l.value() instanceof Geometry g) {
					literal = g;
				}
			}
			if (column == null || literal == null) {
				throw new IOException("Intersects needs a geometry column and a geometry literal");
			}
			sql.append(" WHERE ST_Intersects(").append(column).append(", ST_SetSRID(ST_GeomFromText(?), ST_SRID(")
					.append(column).append(")))");
		} else if (query.getFilter() != null) {
			// Any other filter fails here. GeoTools accepts any filter and evaluates in memory
			// whatever it cannot turn into SQL.
			throw new IOException("Unsupported filter: " + query.getFilter());
		}

		Connection connection = null;
		try {
			connection = DriverManager.getConnection(url, user, password);
			PreparedStatement statement = connection.prepareStatement(sql.toString());
			if (literal != null) {
				statement.setString(1, literal.toText());
			}
			return new Reader(connection, statement, statement.executeQuery(), query.getTypeName());
		} catch (SQLException e) {
			try {
				if (connection != null) {
					connection.close();
				}
			} catch (SQLException ignored) {
				// the first failure is the one reported
			}
			throw new IOException(e);
		}
	}

	@Override
	public void createSchema(SimpleFeatureType featureType) {
		throw new UnsupportedOperationException("The PostGIS stand-in only reads");
	}

	@Override
	public String[] getTypeNames() {
		throw new UnsupportedOperationException("The PostGIS stand-in only reads");
	}

	@Override
	public SimpleFeatureSource getFeatureSource(String typeName) {
		throw new UnsupportedOperationException("The PostGIS stand-in only reads");
	}

	@Override
	public void dispose() {
	}

	private static String quote(String identifier) {
		return "\"" + identifier.replace("\"", "\"\"") + "\"";
	}

	private class Reader implements FeatureReader<SimpleFeatureType, SimpleFeature> {
		private final Connection connection;
		private final PreparedStatement statement;
		private final ResultSet rows;
		private final SimpleFeatureType type;
		private Boolean ahead;

		Reader(Connection connection, PreparedStatement statement, ResultSet rows, String typeName) throws SQLException {
			this.connection = connection;
			this.statement = statement;
			this.rows = rows;
			ResultSetMetaData meta = rows.getMetaData();
			List<SimpleFeatureType.Attribute> attributes = new ArrayList<>();
			String geometryColumn = null;
			for (int i = 1; i <= meta.getColumnCount(); i++) {
				// SMALLINT, REAL and NUMERIC columns come back here as Integer and Double, where
				// GeoTools binds them to Short, Float and BigDecimal.
				Class<?> binding = switch (meta.getColumnType(i)) {
				case Types.SMALLINT, Types.INTEGER -> Integer.class;
				case Types.BIGINT -> Long.class;
				case Types.REAL, Types.FLOAT, Types.DOUBLE, Types.NUMERIC, Types.DECIMAL -> Double.class;
				default -> "geometry".equals(meta.getColumnTypeName(i)) ? Geometry.class : String.class;
				};
				if (binding == Geometry.class && geometryColumn == null) {
					geometryColumn = meta.getColumnName(i);
				}
				attributes.add(new SimpleFeatureType.Attribute(meta.getColumnLabel(i), binding));
			}
			this.type = new SimpleFeatureType(attributes, crs(typeName, geometryColumn));
		}

		private String crs(String typeName, String geometryColumn) throws SQLException {
			if (geometryColumn == null) {
				return null;
			}
			try (PreparedStatement ps = connection.prepareStatement("SELECT s.srtext FROM geometry_columns g"
					+ " JOIN spatial_ref_sys s ON s.srid = g.srid WHERE g.f_table_schema = coalesce(?, current_schema())"
					+ " AND g.f_table_name = ? AND g.f_geometry_column = ?")) {
				ps.setString(1, schema);
				ps.setString(2, typeName);
				ps.setString(3, geometryColumn);
				try (ResultSet rs = ps.executeQuery()) {
					return rs.next() ? rs.getString(1) : null;
				}
			}
		}

		@Override
		public SimpleFeatureType getFeatureType() {
			return type;
		}

		@Override
		public boolean hasNext() throws IOException {
			try {
				if (ahead == null) {
					ahead = rows.next();
				}
				return ahead;
			} catch (SQLException e) {
				throw new IOException(e);
			}
		}

		@Override
		public SimpleFeature next() throws IOException {
			if (!hasNext()) {
				throw new NoSuchElementException();
			}
			ahead = null;
			try {
				List<Object> values = new ArrayList<>();
				for (int i = 0; i < type.getAttributes().size(); i++) {
					Class<?> binding = type.getAttributes().get(i).binding();
					Object value = binding == String.class || binding == Geometry.class ? rows.getString(i + 1)
							: rows.getObject(i + 1);
					if (value != null && binding == Geometry.class) {
						value = new WKBReader().read(WKBReader.hexToBytes((String) value));
					} else if (value instanceof Number n && binding == Double.class) {
						value = n.doubleValue();
					}
					values.add(value);
				}
				return new SimpleFeature(values);
			} catch (SQLException | ParseException e) {
				throw new IOException(e);
			}
		}

		@Override
		public void close() throws IOException {
			try (connection; statement; rows) {
				// closed in reverse order
			} catch (SQLException e) {
				throw new IOException(e);
			}
		}
	}
}
