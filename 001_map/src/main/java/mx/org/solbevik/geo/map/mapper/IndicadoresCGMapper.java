/*
 * Reads IndicadoresCG records in two ways: findDad takes no argument, and findChilds takes one
 * integer bound as id.
 */
package mx.org.solbevik.geo.map.mapper;

import java.util.ArrayList;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.map.domain.IndicadoresCG;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface IndicadoresCGMapper {
	
	public ArrayList<IndicadoresCG> findDad();

	public ArrayList<IndicadoresCG> findChilds(@Param("id") int id);

}
