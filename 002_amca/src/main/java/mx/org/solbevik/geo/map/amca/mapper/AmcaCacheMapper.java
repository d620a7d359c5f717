package mx.org.solbevik.geo.map.amca.mapper;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

@MybatisMapper
public interface AmcaCacheMapper {
	
	/**
	 * Get estate of geographic area.
	 *
	 * @param cvegeo identify of geographic area.
	 * @return estate of geographic area.
	 */
	List<String> selectEstate(String cvegeo);
	
	/**
	 * Get activities of geographic area.
	 *
	 * @param cvegeo identify of geographic area.
	 * @return activities of geographic area.
	 */
	List<Map<String, Object>> selectActivities(String cvegeo);
	
	/**
	 * Takes a single activity key, unlike the other selects here, which take a cvegeo.
	 */
	List<String> selectProductoByActivity(String activity);
	
}
