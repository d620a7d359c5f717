/*
 * Passes raw SQL strings straight to the shared GenericMapper and returns its results as they
 * come, so callers must build and supply the complete statement.
 */
package mx.org.solbevik.geo.widget.infraestructura.service.impl;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.GenericMapper;
import mx.org.solbevik.geo.widget.infraestructura.service.GenericSQLService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GenericSQLServiceImpl implements GenericSQLService {

	@Autowired
	private GenericMapper<Map<String, Object>> mapper;

	@Override
	public int selectCount(String sql) {
		return mapper.selectCount(sql);
	}

	@Override
	public Map<String, Object> selectOne(String sql) {
		return mapper.selectOne(sql);
	}

	@Override
	public List<Map<String, Object>> select(String sql) {
		return mapper.select(sql);
	}
}
