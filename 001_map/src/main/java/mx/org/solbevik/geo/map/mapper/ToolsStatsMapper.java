/*
 * Lists tool statistics and records events. addEvent returns an int, and addLayers takes an int id
 * with an Event. Both bind the event as event, so the statements read its fields as event.x.
 */
package mx.org.solbevik.geo.map.mapper;

import java.util.List;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.map.model.tools.stats.Event;
import mx.org.solbevik.geo.map.utils.list.ToolStats;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface ToolsStatsMapper {
	
	List<ToolStats> getTools();

	int addEvent(@Param("event") Event event);
	
	void addLayers(@Param("id") int id, @Param("event") Event event);
	
}
