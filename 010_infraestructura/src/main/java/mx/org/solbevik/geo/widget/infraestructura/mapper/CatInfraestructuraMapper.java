/*
 * Declares four MyBatis queries over the sector, tema, categoria and objeto levels. Each method
 * takes one more Integer key than the one before, binds every key by name through Param, and
 * returns a list of Node.
 */
package mx.org.solbevik.geo.widget.infraestructura.mapper;

import java.util.List;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.widget.infraestructura.model.Node;

import org.apache.ibatis.annotations.Param;

/**
 * Interface mapper:
 * Document:   CatInfraestructuraMapper
 * Infrastructure catalog mapper.
 *
 */
@MybatisMapper
public interface CatInfraestructuraMapper {
    List<Node> sector(@Param("sector") Integer sector);

    /**
     * The names given in Param must match the placeholders in the mapped statement, or MyBatis
     * cannot bind the value at run time.
     */
    List<Node> tema(
        @Param("sector") Integer sector,
        @Param("tema") Integer tema);

    List<Node> categoria(
        @Param("sector") Integer sector,
        @Param("tema") Integer tema,
        @Param("categoria") Integer categoria);

    List<Node> objeto(
        @Param("sector") Integer sector,
        @Param("tema") Integer tema,
        @Param("categoria") Integer categoria,
        @Param("objeto") Integer objeto);
}
