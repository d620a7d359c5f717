/*
 * Builds a SQL string from a template by putting the table's filter clause, with its ${id}
 * placeholder set to the given id, in place of the THEWHERE marker.
 */
package mx.org.solbevik.geo.widget.cenotes.sql.creator;

import mx.org.solbevik.geo.map.common.sql.creator.SqlCreator;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.widget.cenotes.sql.util.SqlStringUtils;

public class TotalsSqlCreator implements SqlCreator {
		 
	private String sql;
	private Table table;
	private int id;
	
	public TotalsSqlCreator(String sql, Table table, int id) {
		this.sql = sql;
		this.table = table;
		this.id = id;
	}
	
	private String getWhere(){
		StringBuilder sb = new StringBuilder();
		
		if(table.hasFilters()) {
			sb.append(SqlStringUtils.getFilters(table, true));
		}
		// With no filters the builder stays empty, so THEWHERE is simply removed from the
		// template.
		return sb.toString().replace("${id}",String.valueOf(id));
	}

	@Override
	public String getSql() throws Exception {
		
		return sql.replace("THEWHERE", getWhere());
	}
	
	

}
