package mx.org.solbevik.geo.map.service.impl;

import java.util.Collection;
import java.util.List;

import mx.org.solbevik.geo.map.mapper.ToolsMapper;
import mx.org.solbevik.geo.map.service.ToolsService;
import mx.org.solbevik.geo.map.xml.model.Table;

import org.springframework.stereotype.Service;

/**
 * Stores every configured table in the tables catalogue, under the connection context the caller
 * set.
 */
@Service
public class ToolsServiceImpl implements ToolsService {

	private final ToolsMapper mapper;

	public ToolsServiceImpl(ToolsMapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public void add(Collection<List<Table>> tables) {
		for (List<Table> group : tables) {
			for (Table table : group) {
				mapper.addTable(table);
			}
		}
	}

}
