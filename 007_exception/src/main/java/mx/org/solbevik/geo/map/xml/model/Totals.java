/*
 * Binds the totals element of a table: the query text and its column elements.
 */
package mx.org.solbevik.geo.map.xml.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

/**
 * The totals query of a table (THEWHERE marks its filter) and its column to output name map.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Totals {

	@XmlElement
	private String sql;
	@XmlElement(name = "column")
	private List<Column> columns = new ArrayList<>();

	public String getSql() {
		return sql;
	}

	/**
	 * Builds a new map on each call, in XML order. A repeated name keeps its first position but
	 * takes its last alias: (a,A),(b,B),(a,C) gives {a=C, b=B}.
	 */
	public Map<String, String> getColumns() {
		Map<String, String> map = new LinkedHashMap<>();
		for (Column c : columns) {
			map.put(c.name, c.alias);
		}
		return map;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Column {
		@XmlAttribute
		private String name;
		@XmlAttribute
		private String alias;
	}
}
