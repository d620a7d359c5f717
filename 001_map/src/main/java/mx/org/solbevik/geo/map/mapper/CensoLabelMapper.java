/*
 * Binds MyBatis statements that gather census label data, one method per area level suffix: Edo,
 * Zm, Mun, Loc and Ageb. Each suffix has a geographical, an economical, a get and a find variant,
 * so a caller chooses the level by choosing the method, not by passing a level argument.
 * Single-row queries return column-to-value maps, and the get queries return lists of such maps.
 */
package mx.org.solbevik.geo.map.mapper;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.common.model.CensoPointInfo;
import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.map.model.CensoLabelGraphicInfo;
import mx.org.solbevik.geo.map.model.CensoLabelInfo;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface CensoLabelMapper {

	Map<String, Object> geographicalEdo(CensoLabelInfo info);

	Map<String, Object> geographicalZm(CensoLabelInfo info);

	Map<String, Object> geographicalMun(CensoLabelInfo info);

	Map<String, Object> geographicalLoc(CensoLabelInfo info);

	Map<String, Object> geographicalAgeb(CensoLabelInfo info);

	/**
	 * All four arguments carry Param names, so the statement refers to cvegeo, granSector,
	 * typeSector and year directly. The same signature repeats for every economical level.
	 */
	Map<String, Object> economicalEdo(@Param("cvegeo") String cvegeo,
			@Param("granSector") int granSector, @Param("typeSector") int typeSector,
			@Param("year") int year);

	Map<String, Object> economicalZm(@Param("cvegeo") String cvegeo,
			@Param("granSector") int granSector, @Param("typeSector") int typeSector,
			@Param("year") int year);

	Map<String, Object> economicalMun(@Param("cvegeo") String cvegeo,
			@Param("granSector") int granSector, @Param("typeSector") int typeSector,
			@Param("year") int year);

	Map<String, Object> economicalLoc(@Param("cvegeo") String cvegeo,
			@Param("granSector") int granSector, @Param("typeSector") int typeSector,
			@Param("year") int year);

	Map<String, Object> economicalAgeb(@Param("cvegeo") String cvegeo,
			@Param("granSector") int granSector, @Param("typeSector") int typeSector,
			@Param("year") int year);

	/**
	 * A query with no matching rows gives an empty list, not null.
	 */
	List<Map<String, Object>> getEdo(CensoLabelGraphicInfo info);

	List<Map<String, Object>> getMun(CensoLabelGraphicInfo info);

	List<Map<String, Object>> getLoc(CensoLabelGraphicInfo info);

	List<Map<String, Object>> getAgeb(CensoLabelGraphicInfo info);

	List<Map<String, Object>> getZm(CensoLabelGraphicInfo info);

	/**
	 * Param("info") wraps the point, so the statement reads its properties as info.x rather than
	 * as bare names. The map is null when no row matches.
	 */
	Map<String, Object> findEdo(@Param("info") CensoPointInfo info);

	Map<String, Object> findZm(@Param("info") CensoPointInfo info);

	Map<String, Object> findMun(@Param("info") CensoPointInfo info);

	Map<String, Object> findLoc(@Param("info") CensoPointInfo info);

	Map<String, Object> findAgeb(@Param("info") CensoPointInfo info);
	
	/**
	 * Being a boxed Double, the result is null when the query yields no row or a null value.
	 */
	Double getIndicatorNational(CensoLabelGraphicInfo info);
	
	Double getIndicatorEdo(CensoLabelGraphicInfo info);
	
	/**
	 * The return type is the primitive int, so an empty or null result makes MyBatis throw instead
	 * of returning zero.
	 */
	int getPositionEdo(CensoLabelGraphicInfo info);
}
