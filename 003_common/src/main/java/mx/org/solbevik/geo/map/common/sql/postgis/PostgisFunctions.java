/*
 * Builds the text of PostGIS calls by string concatenation, so the results can be nested inside
 * one another and placed into SQL.
 */
package mx.org.solbevik.geo.map.common.sql.postgis;

/**
 * Builds the SQL text of PostGIS function calls.
 */
public final class PostgisFunctions {

	private PostgisFunctions() {
	}

	public static String ST_GeomFromText(String wkt, String srid) {
		// Only the WKT is quoted. Doubling its single quotes keeps it one literal, so O'Brien
		// becomes 'O''Brien'. The srid is appended as given.
		return "ST_GeomFromText('" + wkt.replace("'", "''") + "'," + srid + ")";
	}

	public static String ST_Buffer(String geom, float distance) {
		// Java prints the float itself, so 0.5f gives "ST_Buffer(g,0.5)" and 1f gives
		// "ST_Buffer(g,1.0)".
		return "ST_Buffer(" + geom + "," + distance + ")";
	}

	public static String ST_Intersects(String a, String b) {
		return "ST_Intersects(" + a + "," + b + ")";
	}

	public static String ST_GeometryType(String geom) {
		return "ST_GeometryType(" + geom + ")";
	}

	public static String pg_typeof(String expr) {
		return "pg_typeof(" + expr + ")";
	}
}
