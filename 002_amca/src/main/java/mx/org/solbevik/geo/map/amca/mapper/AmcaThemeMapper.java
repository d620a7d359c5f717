/*
 * Declares MyBatis calls whose arguments are bound by name. nei, d2r and neij each take SQL text
 * plus two integer counts and return one string. The other methods return a min/max map, an int
 * from add, a theme map, or ReporteMunicipioDTO rows built from SQL text.
 */
package mx.org.solbevik.geo.map.amca.mapper;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.amca.domain.ReporteMunicipioDTO;
import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface AmcaThemeMapper {

	String nei(@Param("sql") String sql, @Param("clazz") int clazz, @Param("stratums") int stratums);

	String d2r(@Param("sql") String sql, @Param("clazz") int clazz, @Param("stratums") int stratums);

	Map<String, Object> findMinMax(@Param("variables") String variables, @Param("tabla") String tabla, @Param("cvegeo") String cvegeo);

	/**
	 * Takes twelve arguments; estrato is boxed and so may be null, while flag is a primitive and
	 * always has a value.
	 */
	int add(@Param("estratos") String estratos, @Param("campos") String campos, @Param("cvegeo") String cvegeo, @Param("formula") String formula, @Param("malla") String malla, @Param("nivel") String nivel, @Param("maximo") String maximo, @Param("minimo") String minimo, @Param("flag") boolean flag, @Param("estrato") Integer estrato, @Param("camposj") String camposj, @Param("formulaj") String formulaj);

	Map<String, Object> getTheme(@Param("campos") String campos, @Param("cvegeo") String cvegeo, @Param("malla") String malla, @Param("flag") boolean flag, @Param("estrato") Integer estrato);

	String neij(@Param("sql") String sql, @Param("clazz") int clazz, @Param("stratums") int stratums);

	List<ReporteMunicipioDTO> stratos(@Param("sql") String sql);
}
