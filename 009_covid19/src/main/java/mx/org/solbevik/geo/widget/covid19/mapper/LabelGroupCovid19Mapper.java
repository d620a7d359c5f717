/*
 * A reference-indicator query that takes a group string besides level and higher, and a periods
 * query over a named table.
 */
package mx.org.solbevik.geo.widget.covid19.mapper;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.widget.covid19.domain.ReferenceIndicator;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface LabelGroupCovid19Mapper {

    List<ReferenceIndicator> getIndicatorsReference(@Param("level") int level, @Param("higher") int higher, @Param("group") String group);

    /**
     * columns, start and end are separate lists bound by name, and each returned row is a
     * column-to-value map.
     */
    List<Map<String, Object>> periods(@Param("period") int period, @Param("table") String table, @Param("columns") List<String> columns, @Param("start") List<String> start, @Param("end") List<String> end);

}
