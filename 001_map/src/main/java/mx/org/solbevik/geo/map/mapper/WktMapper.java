/*
 * Fetches geometries in several ways: WKT rows from a query string, the national geometry, one
 * geometry by cvegeo, and the feature polygon for a PointResolution.
 */
package mx.org.solbevik.geo.map.mapper;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.map.domain.WKT;
import mx.org.solbevik.geo.map.model.PointResolution;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface WktMapper {
	
	/**
	 * The whole query text is passed in, bound as sql.
	 */
	public List<WKT> select(@Param("sql") String sql);

	public String findNationalGeometry();

	/**
	 * Returns null when no row has this cvegeo.
	 */
	public Map<String, Object> findGeometryByCvegeo(@Param("cvegeo") String cvegeo);
	
	public Map<String, Object> findFeaturePolygon(PointResolution point);

}
