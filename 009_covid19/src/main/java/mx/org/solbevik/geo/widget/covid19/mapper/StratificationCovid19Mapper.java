/*
 * Lists layers, the blocks of a named layer, and a layer's rows for a desc string, each row as a
 * column-to-value map.
 */
package mx.org.solbevik.geo.widget.covid19.mapper;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface StratificationCovid19Mapper {

    List<Map<String, Object>> getLayers();

    List<Map<String, Object>> getBlocks(@Param("layer") String layer);

    List<Map<String, Object>> getLayer(@Param("layer") String layer, @Param("desc") String desc);

}
