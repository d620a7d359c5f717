/*
 * MyBatis mapper for label and indicator lookups, picked up through the MybatisMapper annotation
 * and bound to mapped statements by method name. Each @Param name is the key under which the
 * statement reads that argument.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.mapper;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.map.xml.model.Field;
import mx.org.solbevik.geo.map.xml.model.Filter;
import mx.org.solbevik.geo.widget.mxsig.theme.model.GeneralIndicatorData;
import mx.org.solbevik.geo.widget.mxsig.theme.model.IndicatorInfo;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface LabelMxSigThemeMapper {

	/**
	 * Filters arrive here as a List<Filter>, while getData, getGeneral, getProperties and
	 * getIndicators take them as an already built SQL string, so callers must pass the matching
	 * form.
	 */
	public List<Map<String, Object>> getIndicatorsReference(
			@Param("table") String table,
			@Param("level") int id_level,
			@Param("higher") int higher,
			@Param("filters") List<Filter> filters);

	public Map<String, Object> getData(
			@Param("fields") List<String> fields,
			@Param("table") String table,
			@Param("cvegeo") String cvegeo,
			@Param("filterFields") String filterFields);

	public Map<String, Object> getGeneral(
			@Param("fields") List<Field> fields,
			@Param("table") String table,
			@Param("cvegeo") String cvegeo,
			@Param("filterFields") String filterFields);

	public Map<String, Object> getProperties(
			@Param("fields") List<Field> fields,
			@Param("table") String tabla,
			@Param("cvegeo") String cvegeo,
			@Param("filterFields") String filterFields);

	/**
	 * Takes the schema and table name separately, unlike the other methods here, which take a
	 * single table string.
	 */
	public List<String> getExistingFields(
			@Param("schema") String schema,
			@Param("tb") String tb,
			@Param("fields") List<String> fields);

	public GeneralIndicatorData getGeneralData(
			@Param("table") String table,
			@Param("desc_table") String descTable,
			@Param("comp_table") String compTable,
			@Param("level") int level,
			@Param("variable") String variable);

	public List<IndicatorInfo> getIndicators(
			@Param("table") String table,
			@Param("level") int level,
			@Param("id_ref") String idRef,
			@Param("filters") String filters);

}
