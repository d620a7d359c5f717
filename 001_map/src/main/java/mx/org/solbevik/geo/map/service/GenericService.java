/*
 * Runs raw SQL strings three ways: as an int count, as one row map, or as a list of row maps.
 */
package mx.org.solbevik.geo.map.service;

import java.util.List;
import java.util.Map;

/**
 * Generic SQL query services.
 *
 */
public interface GenericService {

	public int selectCount(String sql);

	public Map<String, Object> selectOne(String sql);

	public List<Map<String, Object>> select(String sql);

}
