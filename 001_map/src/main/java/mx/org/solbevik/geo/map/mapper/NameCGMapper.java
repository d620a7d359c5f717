/*
 * Queries area names and extents by cvegeo, in the table whose name is passed as tabla. nameCG
 * pages its result with limit and offset, and entCount returns a count for the same cvegeo and
 * table.
 */
package mx.org.solbevik.geo.map.mapper;

import java.util.List;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.map.domain.NameCvegeo;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface NameCGMapper {

	/**
	 * An empty list, not null, comes back when no row matches.
	 */
	List<NameCvegeo> nameCG(@Param("cvegeo") String cvegeo, @Param("tabla") String tabla, @Param("limit") int limit, @Param("offset") int offset);

	String extent(@Param("cvegeo") String cvegeo, @Param("tabla") String tabla);
	
	String nameCvegeo(@Param("cvegeo") String cvegeo, @Param("tabla") String tabla);
	
	/**
	 * The return type is the primitive int, so a null result throws instead of giving zero.
	 */
	int entCount(@Param("cvegeo") String cvegeo, @Param("tabla") String tabla);

}
