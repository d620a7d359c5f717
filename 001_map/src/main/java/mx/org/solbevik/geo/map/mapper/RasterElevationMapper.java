/*
 * Reads an ent string for a point, and reads an elevation from an ent and a point given together.
 */
package mx.org.solbevik.geo.map.mapper;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface RasterElevationMapper {

	String findEnt(@Param("point") String point);

	/**
	 * The return type is the primitive double, so no row makes MyBatis throw rather than return
	 * zero.
	 */
	double findElevation(@Param("ent") String ent, @Param("point") String point);

}
