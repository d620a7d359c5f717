/*
 * Records a list of tool Event objects, returning a boolean result.
 */
package mx.org.solbevik.geo.map.service;

import java.util.List;

import mx.org.solbevik.geo.map.model.tools.stats.Event;

public interface ToolsStatsService {

	public boolean addEvents(List<Event> eventList);

}
