package mx.org.solbevik.geo.widget.cenotes.sql.util;

import mx.org.solbevik.geo.map.xml.model.Filter;
import mx.org.solbevik.geo.map.xml.model.Table;

public class SqlStringUtils {

	private SqlStringUtils() {
	}

	/**
	 * The filters of the table as "field = value" joined with "and", e.g. " where numero = ${id}".
	 * With where false the text starts with " and ", to follow a condition of its own. Values are
	 * written as the table configuration gives them.
	 */
	public static String getFilters(Table table, boolean where) {
		StringBuilder sb = new StringBuilder();
		for (Filter f : table.getFilters()) {
			sb.append(sb.length() == 0 && where ? " where " : " and ");
			sb.append(f.getField());
			sb.append(" = ");
			sb.append(f.getValue());
		}
		return sb.toString();
	}
}
