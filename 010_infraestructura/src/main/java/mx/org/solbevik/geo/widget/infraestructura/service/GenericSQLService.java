/*
 * Runs raw SQL strings, returning a count, a single row, or all rows as column-to-value maps.
 */
package mx.org.solbevik.geo.widget.infraestructura.service;

import java.util.List;
import java.util.Map;

public interface GenericSQLService {

	int selectCount(String sql);

	Map<String, Object> selectOne(String sql);

	List<Map<String, Object>> select(String sql);
}
