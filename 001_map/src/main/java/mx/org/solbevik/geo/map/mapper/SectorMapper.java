/*
 * Lists Sector records selected by an integer bound as parent. No match gives an empty list.
 */
package mx.org.solbevik.geo.map.mapper;

import java.util.List;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.map.domain.Sector;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface SectorMapper {
	
	List<Sector> findByParent(@Param("parent") int parent);

}
