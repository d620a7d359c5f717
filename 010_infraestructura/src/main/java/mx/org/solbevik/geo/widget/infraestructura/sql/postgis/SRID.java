/*
 * Holds SRID codes as strings; DEFAULT carries the same value as GOOGLE.
 */
package mx.org.solbevik.geo.widget.infraestructura.sql.postgis;

/**
 * Proveedor de SRIDs.
 */
public class SRID {
    public static final String DEFAULT = "900913";
    public static final String GOOGLE = "900913";
    public static final String GEOGRAPHIC = "4326";
}
