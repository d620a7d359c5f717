/*
 * String spatial reference identifiers for PostGIS; DEFAULT holds the same code as GOOGLE.
 */
package mx.org.solbevik.geo.map.sql.postgis;

public class SRID {
    public static final String DEFAULT = "900913";
    public static final String GOOGLE = "900913";
    public static final String GEOGRAPHIC = "4326";
}
