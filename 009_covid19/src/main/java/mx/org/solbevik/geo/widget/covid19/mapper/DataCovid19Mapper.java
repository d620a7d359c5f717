/*
 * MyBatis queries for totals, layers, last-update rows, column lists and daily series, each row
 * returned as a column-to-value map. Every annotated argument reaches the mapped SQL under its
 * @Param name, so renaming a name here means renaming it in the statement too.
 */
package mx.org.solbevik.geo.widget.covid19.mapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface DataCovid19Mapper {

    List<Map<String, Object>> getTotals();

    List<Map<String, Object>> getLayers();

    List<Map<String, Object>> getLastUpdated();

    /**
     * Both region and layer are strings passed straight to the statement.
     */
    List<Map<String, Object>> getColumns(@Param("region") String region, @Param("layer") String layer);

    /**
     * The Nat, Ste and Mun daily queries share one signature; the SQL sees the list as columns and
     * the code as cve_geo.
     */
    List<Map<String, Object>> getNatDaily(@Param("columns") ArrayList<String> columns, @Param("cve_geo") String cve_geo, @Param("layer") String layer);

    List<Map<String, Object>> getSteDaily(@Param("columns") ArrayList<String> columns, @Param("cve_geo") String cve_geo, @Param("layer") String layer);

    List<Map<String, Object>> getMunDaily(@Param("columns") ArrayList<String> columns, @Param("cve_geo") String cve_geo, @Param("layer") String layer);
}
