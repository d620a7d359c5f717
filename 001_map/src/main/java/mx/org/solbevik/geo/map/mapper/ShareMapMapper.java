/*
 * Saves a Share, and reads a stored one back by integer id as a column-to-value map, which is null
 * when no row matches.
 */
package mx.org.solbevik.geo.map.mapper;

import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.map.domain.Share;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface ShareMapMapper {
	
	void add(Share share);

	Map<String, Object> find(@Param("id") int id);

}
