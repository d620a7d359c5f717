/*
 * MyBatis mapper for three catalogue lookups that return Ent, Mun and Cenote rows. The lookups for
 * municipalities and cenotes take a string id, bound under the name id for the mapped statement.
 */
package mx.org.solbevik.geo.widget.cenotes.mapper;

import java.util.List;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.widget.cenotes.model.Cenote;
import mx.org.solbevik.geo.widget.cenotes.model.Ent;
import mx.org.solbevik.geo.widget.cenotes.model.Mun;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface CatCvegeoCenotesMapper {
    List<Ent> ent();
    List<Mun> mun(@Param("id") String id);
    List<Cenote> cenote(@Param("id") String id);
}
