/*
 * Hands one Table model to the addTable statement, which reads the table's properties.
 */
package mx.org.solbevik.geo.map.mapper;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.map.xml.model.Table;

@MybatisMapper
public interface ToolsMapper {

	void addTable(Table table);

}
