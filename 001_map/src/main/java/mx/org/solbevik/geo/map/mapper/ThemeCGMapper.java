/*
 * Reads theme values and a single indicator for an area, and stores a theme definition with its
 * when-clauses, filter, signature, projection and variable. It also replaces a stored theme's
 * color clause by id, checks that a theme id exists, and lists cvegeo keys for a variable between
 * a min and a max.
 */
package mx.org.solbevik.geo.map.mapper;

import java.util.List;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.map.stratification.domain.ThemeCvegeo;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface ThemeCGMapper {
	
	public List<ThemeCvegeo> cvTheme(@Param("variable") String variable, @Param("tabla") String tabla, @Param("cvegeo") String cvegeo,
			int limit);

	/**
	 * The return type is the primitive double, so no row makes MyBatis throw instead of returning
	 * zero.
	 */
	public double getIndicator(@Param("variable") String variable, @Param("tabla") String tabla, @Param("cvegeo") String cvegeo);

	public int add(@Param("definicion") String definicion, @Param("clausulaWhen") String clausulaWhen,
			@Param("filtro") String filtro, @Param("signature") String signature, @Param("tabla") String tabla,
			@Param("clausulaWhenEstratos") String clausulaWhenEstratos, @Param("proy") String proy,
			@Param("variable") String variable);

	/**
	 * The clause text is bound as s, so the statement must refer to s, not to clausulaWhen.
	 */
	public void updateColors(@Param("id") long id, @Param("s") String clausulaWhen);

	/**
	 * The return type is the primitive boolean, so the query must yield a value; a null result
	 * throws.
	 */
	public boolean themeExists(@Param("id") long id);

	/**
	 * Some Java names differ from the bound names: nombreTabla is tabla, cveent is cve_ent, cvemun
	 * is cve_mun and cvegeosToInt is list. min and max arrive as strings.
	 */
	public List<String> cvegeoBetween(@Param("tabla") String nombreTabla, @Param("variable") String variable,
			@Param("min") String min, @Param("max") String max, @Param("cve_ent") String cveent,
			@Param("cve_mun") String cvemun, @Param("level") String level, @Param("list") List<String> cvegeosToInt);

}
