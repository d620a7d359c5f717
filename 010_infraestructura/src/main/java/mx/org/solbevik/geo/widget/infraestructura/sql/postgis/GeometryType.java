package mx.org.solbevik.geo.widget.infraestructura.sql.postgis;

/**
 * Enum con los tipos de geometría considerados por el widget.
 */
public enum GeometryType {
    /**
     * Constant names keep the ST_ spelling, so name() returns that exact text.
     */
    ST_Point, ST_MultiLineString
}
