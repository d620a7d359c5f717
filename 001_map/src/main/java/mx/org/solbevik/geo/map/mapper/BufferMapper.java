/*
 * Declares MyBatis statements that insert a Buffer and its geometry, find a buffer by id or by a
 * Buffer example, and simplify one by id.
 */
package mx.org.solbevik.geo.map.mapper;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.map.domain.Buffer;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface BufferMapper {
	
	String findBufferById(@Param("id") Long id);
	 
	Buffer findBuffer(Buffer buffer);
	
	Buffer simplify(@Param("id") Long id);
	
	void insertGeometry(Buffer buffer);
	
	void insertBuffer(Buffer buffer);
	
}
