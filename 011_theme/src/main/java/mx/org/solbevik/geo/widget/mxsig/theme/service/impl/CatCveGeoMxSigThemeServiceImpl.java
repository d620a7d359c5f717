/*
 * Runs catalog and action lookups against tables found by alias in the server data under the
 * "mdm6" key. Each method looks up the table, sets the connection info for the same alias, builds
 * the SQL with a creator and returns the mapper's rows as column-to-value maps.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.service.impl;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.common.sql.creator.SqlCreator;
import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.connection.mapper.GenericMapper;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.widget.mxsig.theme.service.CatCveGeoMxSigThemeService;
import mx.org.solbevik.geo.widget.mxsig.theme.sql.creator.ActionsSqlCreator;
import mx.org.solbevik.geo.widget.mxsig.theme.sql.creator.CatalogSqlCreator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CatCveGeoMxSigThemeServiceImpl implements CatCveGeoMxSigThemeService{

	
	private final String DEFAULT_TABLE = "c100";
	
	@Autowired
	ServerData serverData;
	
	@Autowired
	GenericMapper<Map<String, Object>> mapper;
	
	
	@Override
	public List<Map<String, Object>> getCatalog(String id, String alias, int level) throws Exception {
		Table table = serverData.findTable(alias, "mdm6");
		ConnectionContextHolder.setConnectionInfo(alias, "mdm6");
		
		SqlCreator sqlCreator = new CatalogSqlCreator(table, id);
		// The connection info set just above must come before this select; keep the order if steps
		// are added.
		return mapper.select(sqlCreator.getSql());
	}


	@Override
	public List<Map<String, Object>> getActions(String project) throws Exception {
		// The alias is the project name with "levels" appended. For example, project "abc" looks
		// up "abclevels", and the same alias sets the connection.
		Table table = serverData.findTable(project+"levels", "mdm6");
		ConnectionContextHolder.setConnectionInfo(project+"levels", "mdm6");
		
		SqlCreator sqlCreator = new ActionsSqlCreator(table);
		return mapper.select(sqlCreator.getSql());
	}
}
