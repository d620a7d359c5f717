package mx.org.solbevik.geo.map.service.impl;

import java.util.List;

import mx.org.solbevik.geo.map.mapper.ToolsStatsMapper;
import mx.org.solbevik.geo.map.model.tools.stats.Event;
import mx.org.solbevik.geo.map.service.ToolsStatsService;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stores each event and then its layers under the new event id, all in one transaction. Database
 * errors propagate to the caller.
 */
@Service
public class ToolsStatsServiceImpl implements ToolsStatsService {

	private final ToolsStatsMapper mapper;

	public ToolsStatsServiceImpl(ToolsStatsMapper mapper) {
		this.mapper = mapper;
	}

	@Override
	@Transactional
	public boolean addEvents(List<Event> eventList) {
		for (Event event : eventList) {
			int id = mapper.addEvent(event);
			if (event.getLayers() != null && !event.getLayers().isEmpty()) {
				mapper.addLayers(id, event);
			}
		}
		return true;
	}

}
