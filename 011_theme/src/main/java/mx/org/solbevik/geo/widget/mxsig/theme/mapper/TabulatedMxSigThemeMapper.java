package mx.org.solbevik.geo.widget.mxsig.theme.mapper;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper for the tabulated themes.
 */
@MybatisMapper
public interface TabulatedMxSigThemeMapper {

	/**
	 * Get existing fields.
	 */
	public String getExistingFields(
			@Param("schema") String schema,
			@Param("tb") String tb,
			@Param("fields") String fields);

	/**
	 * We obtain the fields of a level and sublevel.
	 */
	public String getFieldsFromLevelAndSublevel(
			@Param("schema") String schema,
			@Param("tb") String tb,
			@Param("id") Integer id,
			@Param("level") Integer level);

	/**
	 * We obtain the description of each field.
	 */
	public List<Map<String, Object>> getFieldsDescripcion(
			@Param("schema") String schema,
			@Param("level") Integer level,
			@Param("fields") String fields);

}
