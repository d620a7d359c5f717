/*
 * Builds the data sheet for one identified record. IdentifyPointSqlCreator turns the IdentifyInfo
 * and Table into SQL, and the first returned row becomes the response. Its ID drives a second
 * query that TotalsSqlCreator builds from the table's totals SQL. That query's columns are
 * regrouped into lists under the names the totals column map gives, then merged into the response.
 */
package mx.org.solbevik.geo.widget.cenotes.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.common.sql.creator.SqlCreator;
import mx.org.solbevik.geo.map.connection.mapper.GenericMapper;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.widget.cenotes.model.IdentifyInfo;
import mx.org.solbevik.geo.widget.cenotes.service.DatasheetCenotesService;
import mx.org.solbevik.geo.widget.cenotes.sql.creator.IdentifyPointSqlCreator;
import mx.org.solbevik.geo.widget.cenotes.sql.creator.TotalsSqlCreator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DatasheetCenotesServiceImpl implements DatasheetCenotesService {
	@Autowired
	GenericMapper<Map<String, Object>> mapper;
	
	@Override
	public Map<String, Object> data(IdentifyInfo identifyInfo, Table table) throws Exception {
		SqlCreator ipsc = new IdentifyPointSqlCreator(identifyInfo, table);
		
		Map<String, Object> response = new HashMap<String,Object>();
		
		String sql = ipsc.getSql();
		
		List<Map<String, Object>> rs = mapper.select(sql);
		
		// When nothing matches, the empty HashMap is returned.
		if (rs!=null && !rs.isEmpty()) {		
			response=rs.get(0);// Se toma solamente el primer resultado
			
			// ID must be present and parse as an int. The row map itself is then extended in
			// place.
			int id_cenote = Integer.valueOf(response.get("ID").toString());
			
			Map<String, List<String>> subquery = subquery(table, id_cenote);
			
			response = setValuesSub(response, subquery);
		} 
		
		return response;
	}
	
	private Map<String, List<String>> subquery(Table table, int id_cenote) throws Exception {
		String sql = table.getTotals().getSql();
		
		Map<String, String> columns = table.getTotals().getColumns();
		
		SqlCreator sqlCreator = new TotalsSqlCreator(sql, table, id_cenote);
		
		sql = sqlCreator.getSql();		
		
		List<Map<String, Object>> rows = mapper.select(sql);
		
		return formatSub(columns, rows);
	}
	
	/**
	 * For each row, each column listed in columns is appended, in row order, to a list named by
	 * its mapped value. Example: columns {A=x} and rows {A=1},{A=2} give {x=[1, 2]}. A null rows
	 * list gives an empty map.
	 */
	private Map<String, List<String>> formatSub(Map<String, String> columns, List<Map<String, Object>> rows){
		Map<String, List<String>> r = new HashMap<String, List<String>>();
		
		List<String> values;
		
		if (rows != null) {		
			for (Map<String, Object> row : rows) {
				for (Map.Entry<String, Object> f : row.entrySet()) {
					String key = f.getKey();
					
					if(columns.containsKey(key)) {
						values = null;
						
						if(r.get(columns.get(key)) != null) {
							values = r.get(columns.get(key));
						}
						else {
							values = new ArrayList<String>();
						}
						
						values.add(f.getValue().toString());
						
						r.put(columns.get(key), values);
					}
				}
			}
		}
		
		return r;
	}
	
	/**
	 * Any identify column with the same name is replaced by the list.
	 */
	private Map<String, Object> setValuesSub(Map<String, Object> response, Map<String, List<String>> fields) {
		for (Map.Entry<String, List<String>> f : fields.entrySet()) {
			String key = f.getKey();
			
			List<String> list = fields.get(key);
			
			response.put(key, list);
		}
		
		return response;		
	}
}
