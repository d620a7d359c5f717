/*
 * Declares two MyBatis queries returning lists of Ent and Mun. The first takes no argument, and
 * mun passes its string argument to the statement under the name cvegeo.
 */
package mx.org.solbevik.geo.widget.infraestructura.mapper;

import java.util.List;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.widget.infraestructura.model.Ent;
import mx.org.solbevik.geo.widget.infraestructura.model.Mun;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface CatCvegeoInfraestructuraMapper {
    List<Ent> ent();

    List<Mun> mun(@Param("cvegeo") String cvegeo);
}
