/*
 * One MyBatis query that returns category rows, each as a column-name-to-value map.
 */
package mx.org.solbevik.geo.widget.covid19.mapper;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

@MybatisMapper
public interface CategoriesCovid19Mapper {

    List<Map<String, Object>> getCategories();

}
