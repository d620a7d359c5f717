/*
 * Declares geometry reads: a WKT list per table name, one national geometry string, and column
 * maps found by cvegeo or by a PointResolution.
 */
package mx.org.solbevik.geo.map.service;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.domain.WKT;
import mx.org.solbevik.geo.map.model.PointResolution;

/**
 * Queries geometries as WKT using the spatial database
 * 
 *
 */
public interface WktService {
    public List<WKT> select(String table);

    public String findNationalGeometry();

    public Map<String, Object> findGeometryByCvegeo(String cvegeo);

    public Map<String, Object> findFeaturePolygon(PointResolution pointResolution);
}
