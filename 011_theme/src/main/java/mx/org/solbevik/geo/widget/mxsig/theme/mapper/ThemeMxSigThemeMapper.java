/*
 * MyBatis mapper for theme data: cvegeo lookups by value range, single indicator values, theme
 * records and their color clauses, and per-entity indicator availability. Statements are bound by
 * method name, and table, variable and filter arguments are passed as plain strings.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.mapper;

import java.util.List;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.map.stratification.domain.ThemeCvegeo;
import mx.org.solbevik.geo.widget.mxsig.theme.model.IndicatorEnabledCvegeo;
import mx.org.solbevik.geo.widget.mxsig.theme.model.IndicatorGeoInfo;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface ThemeMxSigThemeMapper {

	/**
	 * The range bounds are passed as strings, and filterFields is a prebuilt SQL fragment rather
	 * than a list of filters.
	 */
	public List<String> cvegeoBetween(
			@Param("tabla") String tabla,
			@Param("variable") String variable,
			@Param("min") String min,
			@Param("max") String max,
			@Param("cve") String cve,
			@Param("list") List<String> list,
			@Param("field") String field,
			@Param("filterFields") String filterFields
	);

	public double getIndicator(
			@Param("variable") String variable,
			@Param("tabla") String tabla,
			@Param("cvegeo") String cvegeo,
			@Param("filterFields") String filterFields);

	public int add(
			@Param("definicion") String definicion,
			@Param("clausulaWhen") String clausulaWhen,
			@Param("filtro") String filtro,
			@Param("signature") String signature,
			@Param("tabla") String tabla,
			@Param("proy") String proy,
			@Param("variable") String variable);

	public List<ThemeCvegeo> cvTheme(
			@Param("variable") String variable,
			@Param("tabla") String tabla,
			@Param("cvegeo") String cvegeo,
			@Param("field") String field,
			@Param("filterFields") String filterFields);

	public boolean themeExists(long idTheme);

	public void updateColors(
			@Param("id") long id,
			@Param("when") String when);

	public IndicatorEnabledCvegeo enabledIndicators(
			@Param("table") String catalogAlias,
			@Param("cve_ent") String ent,
			@Param("cve_cultivo") String crop);

	public IndicatorGeoInfo indicatorGeoInfo(
			@Param("schema") String schema,
			@Param("cve_ent") String ent,
			@Param("cve_cultivo") String crop,
			@Param("id_nivel") int level);

	/**
	 * Takes the same parameters as cvTheme but maps to its own statement, so the two can differ
	 * only in their SQL.
	 */
	public List<ThemeCvegeo> cvThemeEnt(
			@Param("variable") String variable,
			@Param("tabla") String tabla,
			@Param("cvegeo") String cvegeo,
			@Param("field") String field,
			@Param("filterFields") String filterFields);

}
