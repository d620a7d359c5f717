/*
 * Names two spatial relations, CONTAINS and INTERSECTS, for callers to choose between.
 */
package mx.org.solbevik.geo.map.model;

public enum GeospatialFunction {

    CONTAINS, INTERSECTS;

}
