/*
 * Looks up the Vialidad for a point string, which is bound under the capitalised name Point.
 */
package mx.org.solbevik.geo.map.mapper;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.map.domain.Vialidad;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface TrackingMapper {

	Vialidad getVialidad(@Param("Point") String point);

}
