/*
 * Reads timeline info for a theme, field rows for a periodicity number, and data from a named
 * table. Each row is returned as a column-to-value map.
 */
package mx.org.solbevik.geo.widget.covid19.mapper;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface TimelineCovid19Mapper {

    List<Map<String, Object>> getInfo(@Param("theme") String theme);

    List<Map<String, Object>> getFields(@Param("periodicity") int periodicity);

    /**
     * field_select is one field name, and fields_where passes field-to-value pairs that the SQL
     * sees as fields_where.
     */
    List<Map<String, Object>> getData(@Param("table") String table, @Param("field_select") String field_select, @Param("fields_where") Map<String, String> fields_where);

}
