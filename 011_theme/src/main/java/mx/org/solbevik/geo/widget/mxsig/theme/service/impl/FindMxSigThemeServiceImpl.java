/*
 * Fetches the single row for a map point. The table and connection come from the alias carried in
 * the PointInfo, FindSqlCreator builds the query from that table and the whole PointInfo, and the
 * mapper's selectOne returns one column-to-value map.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.service.impl;

import java.util.Map;

import mx.org.solbevik.geo.map.common.sql.creator.SqlCreator;
import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.connection.mapper.GenericMapper;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.widget.mxsig.theme.domain.PointInfo;
import mx.org.solbevik.geo.widget.mxsig.theme.service.FindMxSigThemeService;
import mx.org.solbevik.geo.widget.mxsig.theme.sql.creator.FindSqlCreator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindMxSigThemeServiceImpl implements FindMxSigThemeService{

	
	@Autowired
	ServerData serverData;

	@Autowired
	GenericMapper<Map<String, Object>> mapper;
	
	private final String DEFAULT_TABLE = "c100";
	
	@Override
	public Map<String, Object> find(PointInfo info) throws Exception {
		Table table = serverData.findTable(info.getAlias(), "mdm6");
		// The table lookup and the connection info both use info.getAlias(), so the built query
		// and the connection name the same entry.
		ConnectionContextHolder.setConnectionInfo(info.getAlias(), "mdm6");
		
		SqlCreator sqlCreator = new FindSqlCreator(table, info);
		return mapper.selectOne(sqlCreator.getSql());
	}

}
