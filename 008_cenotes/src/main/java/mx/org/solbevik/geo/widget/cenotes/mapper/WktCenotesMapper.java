/*
 * MyBatis mapper that returns one Wkt, holding an extent and a geometry, for the whole area or for
 * an ent, mun or cenote picked by string id.
 */
package mx.org.solbevik.geo.widget.cenotes.mapper;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.widget.cenotes.model.Wkt;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface WktCenotesMapper {

    Wkt npy();

    Wkt ent(@Param("id") String id);

    Wkt mun(@Param("id") String id);

    Wkt cenote(@Param("id") String id);
}
