/*
 * Holds spatial reference codes as strings; DEFAULT has the same value as GOOGLE.
 */
package mx.org.solbevik.geo.widget.cenotes.sql.postgis;

public class SRID {
	
	public static final String DEFAULT = "900913";
	
	public static final String GOOGLE ="900913";
	
	public static final String GEOGRAPHIC ="4326";
}
