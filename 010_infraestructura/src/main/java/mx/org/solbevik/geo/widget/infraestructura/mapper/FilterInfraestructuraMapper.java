/*
 * Declares the MyBatis queries for filter data. One lookup is driven by table, id and field
 * strings. Four queries take no parameters and return FilterValue lists, and one returns a
 * FilterNode list.
 */
package mx.org.solbevik.geo.widget.infraestructura.mapper;

import java.util.List;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.widget.infraestructura.model.FilterNode;
import mx.org.solbevik.geo.widget.infraestructura.model.FilterValue;

import org.apache.ibatis.annotations.Param;

/**
 * Interface mapper:
 * Document:   FilterInfraestructuraMapper
 * Infrastructure filter mapper.
 *
 */
@MybatisMapper
public interface FilterInfraestructuraMapper {
    /**
     * All three strings are bound under the names given in Param, and the mapped statement must
     * refer to them by those names.
     */
    List<String> values(
        @Param("table") String table,
        @Param("id") String id,
        @Param("field") String field);

    List<FilterValue> institucion();
    List<FilterValue> ocupacion();
    List<FilterValue> condicion();
    List<FilterValue> orden();
    List<FilterNode> getFilterFields();
}
