/*
 * MyBatis statements for thematic data: cvegeo values within a min and max, single indicator
 * values, theme and reference lookups, and non-numeric rows, plus writes that add a theme and
 * update its colors. Each argument reaches the mapped SQL under its @Param name, so the statement
 * must use those exact names, including tabla, filtro and noNumercis as spelled.
 */
package mx.org.solbevik.geo.widget.covid19.mapper;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.map.stratification.domain.ThemeCvegeo;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface ThemeCovid19Mapper {

    /**
     * The SQL sees whenValues as list, not whenValues. min and max are passed as strings, not
     * numbers.
     */
    List<String> cvegeoBetween(@Param("tabla") String tabla, @Param("variable") String variable, @Param("min") String min, @Param("max") String max, @Param("cve_ent") String cve_ent, @Param("level") String level, @Param("list") List<String> whenValues, @Param("filter") String filter);

    /**
     * The return type is a primitive double, so a query that yields no row or a null value cannot
     * come back as null; MyBatis raises an error instead.
     */
    double getIndicator(@Param("field") String field, @Param("table") String table, @Param("cvegeo") String cvegeo, @Param("filter") String filter);

    /**
     * The int result is the row count that MyBatis reports for the statement.
     */
    int add(@Param("definicion") String definicion, @Param("clausulaWhen") String clausulaWhen, @Param("filtro") String filtro, @Param("tabla") String tabla, @Param("variable") String variable, @Param("estratos") int estratos, @Param("metodo") String metodo, @Param("id_tematico") String id_tematico, @Param("anio") String anio, @Param("id_periodo") String id_periodo, @Param("periodo") String periodo, @Param("noNumercis") String noNumercis);

    List<ThemeCvegeo> cvTheme(@Param("field") String field, @Param("table") String table, @Param("cvegeo") String cvegeo, @Param("filter") String filter);

    boolean themeExists(long id);

    /**
     * The color text is bound as s, not cols.
     */
    void updateColors(@Param("id") long id, @Param("s") String cols);

    Map<String, Object> getIndicatorReference(@Param("level") int level, @Param("higher") int higher, @Param("id_tematico") String id_tematico);

    Map<String, Object> findTheme(@Param("id_tematico") String id_tematico, @Param("id_periodo") String id_periodo, @Param("anio") String anio, @Param("periodo") String periodo, @Param("estratos") int estratos);

    List<Map<String, Object>> noNumeric(@Param("field") String field, @Param("table") String table, @Param("filter") String filter);

}
