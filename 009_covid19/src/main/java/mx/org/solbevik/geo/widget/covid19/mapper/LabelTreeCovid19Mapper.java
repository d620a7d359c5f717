/*
 * Lists groups, then themes for a group number, then levels for a group number plus theme, each
 * row as a column-to-value map.
 */
package mx.org.solbevik.geo.widget.covid19.mapper;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface LabelTreeCovid19Mapper {

    List<Map<String, Object>> getGroups();

    List<Map<String, Object>> getThemes(@Param("group") int group);

    List<Map<String, Object>> getLevels(@Param("group") int group, @Param("theme") String theme);
}
