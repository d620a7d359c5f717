/*
 * Stores export values given as a map of column values, and reads one back as a string by integer
 * id.
 */
package mx.org.solbevik.geo.map.mapper;

import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface ExportMapper {

	void add(Map<String, Object> values);

	String findById(@Param("id") int id);

}
