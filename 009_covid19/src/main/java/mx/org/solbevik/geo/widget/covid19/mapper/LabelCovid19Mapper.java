/*
 * MyBatis queries for label content: reference indicators for a level and higher value, one data
 * row described by a DataIndicators object, and one general row.
 */
package mx.org.solbevik.geo.widget.covid19.mapper;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.widget.covid19.domain.ReferenceIndicator;
import mx.org.solbevik.geo.widget.covid19.model.DataIndicators;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface LabelCovid19Mapper {

    List<ReferenceIndicator> getIndicatorsReference(@Param("level") int level, @Param("higher") int higher);

    /**
     * MyBatis reads DataIndicators through its getters, where filters and order already hold SQL
     * text.
     */
    Map<String, Object> getData(DataIndicators indicators);

    Map<String, Object> getGeneral(@Param("fields") List<String> fields, @Param("table") String table, @Param("cvegeo") String cvegeo);

}
