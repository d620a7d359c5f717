/*
 * Writes one stats record built from a LayerStatsCovid19Info and reads back topic strings for a
 * project.
 */
package mx.org.solbevik.geo.widget.covid19.mapper;

import java.util.List;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.widget.covid19.model.LayerStatsCovid19Info;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface LayerStatsCovid19Mapper {

    void insertStats(LayerStatsCovid19Info info);

    List<String> topicsMostSearched(@Param("project") String project);

}
