/*
 * Reads theme label data for a point or for a label request, and passes indicator rows to a
 * handler.
 */
package mx.org.solbevik.geo.map.mapper;

import java.util.Map;

import mx.org.solbevik.geo.map.common.model.CensoPointInfo;
import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.map.domain.IndicatorsResultHandler;
import mx.org.solbevik.geo.map.model.CensoLabelInfo;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface ThemeCGLabelMapper {

	Map<String, Object> find(@Param("info") CensoPointInfo info);

	Map<String, Object> geographical(@Param("info") CensoLabelInfo info);

	/**
	 * The label info is bound as info and the area key separately as cvegeo, so the statement
	 * reads label fields as info.x.
	 */
	Map<String, Object> economical(@Param("cvegeo") String cve, @Param("info") CensoLabelInfo info);

	/**
	 * Nothing is returned; the rows reach the caller only through the handler passed in.
	 */
	void getIndicators(IndicatorsResultHandler handler);

}
