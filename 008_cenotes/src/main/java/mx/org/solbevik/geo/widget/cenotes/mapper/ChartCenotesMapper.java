/*
 * MyBatis mapper behind the chart data. It loads a single ChartCenote by image variable and
 * cenote, the chart definitions for a level, and the field definitions of one chart. It also reads
 * raw value rows as column-name maps and single label strings. The values query gets a whole
 * ChartCenotesInfo, so its statement can read any of that object's properties.
 */
package mx.org.solbevik.geo.widget.cenotes.mapper;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.widget.cenotes.model.ChartCenote;
import mx.org.solbevik.geo.widget.cenotes.model.ChartCenotesInfo;
import mx.org.solbevik.geo.widget.cenotes.model.ChartFieldsCenotesInfo;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface ChartCenotesMapper {
    ChartCenote getCenote(@Param("img_var") String img_var, @Param("cenote") String cenote);

    List<ChartCenotesInfo> getChartsInfo(@Param("level") String level);

    List<ChartFieldsCenotesInfo> getFieldsInfo(@Param("cve") String cve, @Param("id_chart") int id_chart, @Param("order") int order, @Param("level") String level);

    /**
     * Each row comes back as a map keyed by column name. That lets one method serve charts whose
     * columns differ, with the field and orderby strings choosing the data.
     */
    List<Map<String, Object>> getValues(@Param("cve") String cve, @Param("chart") ChartCenotesInfo chart, @Param("field") String field, @Param("orderby") String orderby);

    /**
     * Returns a single label string. The table, the field to read, the filter column and its id
     * value are all passed in as parameters.
     */
    String getLabelDB(@Param("table") String table, @Param("field") String field, @Param("id") String id, @Param("field_filter") String field_filter);
}
