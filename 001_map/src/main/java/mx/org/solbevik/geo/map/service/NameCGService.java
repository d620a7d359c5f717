/*
 * Declares lookups keyed by a cvegeo code and a table name: a paged list of NameCvegeo entries, an
 * extent string, a name string and an int count.
 */
package mx.org.solbevik.geo.map.service;

import java.util.List;

import mx.org.solbevik.geo.map.domain.NameCvegeo;

import org.apache.ibatis.annotations.Param;

/**
 *
 * name and key service
 */
public interface NameCGService {

	public List<NameCvegeo> nameCG(@Param("cvegeo") String cvegeo,
			@Param("tabla") String tabla, @Param("limit") int limit,
			@Param("offset") int offset);

	public String extent(@Param("cvegeo") String cvegeo,
			@Param("tabla") String tabla);

	public String nameCvegeo(@Param("cvegeo") String cvegeo,
			@Param("tabla") String tabla);

	public int entCount(@Param("cvegeo") String cvegeo,
			@Param("tabla") String tabla);

}
