/*
 * Forwards geographic-name lookups to NameCGMapper unchanged. Every method takes a key and a table
 * name, and nameCG also takes a limit and an offset for paging. No validation or defaults are
 * applied here, so callers supply the table and paging values the mapper expects.
 */
package mx.org.solbevik.geo.map.service.impl;

import java.util.List;

import mx.org.solbevik.geo.map.domain.NameCvegeo;
import mx.org.solbevik.geo.map.mapper.NameCGMapper;
import mx.org.solbevik.geo.map.service.NameCGService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NameCGServiceImpl implements NameCGService {

	@Autowired
	private NameCGMapper mapper;

	@Override
	public List<NameCvegeo> nameCG(String cvegeo, String tabla, int limit, int offset) {
		return mapper.nameCG(cvegeo, tabla, limit, offset);
	}

	@Override
	public String extent(String cvegeo, String tabla) {
		return mapper.extent(cvegeo, tabla);
	}

	@Override
	public String nameCvegeo(String cvegeo, String tabla) {
		return mapper.nameCvegeo(cvegeo, tabla);
	}

	@Override
	public int entCount(String cvegeo, String tabla) {
		return mapper.entCount(cvegeo, tabla);
	}
}
