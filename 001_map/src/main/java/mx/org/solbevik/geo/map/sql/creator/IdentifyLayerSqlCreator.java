package mx.org.solbevik.geo.map.sql.creator;

import java.util.ArrayList;
import java.util.List;

import mx.org.solbevik.geo.map.common.sql.creator.SqlCreator;
import mx.org.solbevik.geo.map.xml.model.Field;
import mx.org.solbevik.geo.map.xml.model.Table;

/**
 * Selects every row of a layer table with its identifyLayer fields, each labelled with its alias.
 * With geometry true the geometry fields that have functions are selected too.
 */
public class IdentifyLayerSqlCreator implements SqlCreator {

	private Table table;
	private boolean geometry;

	public IdentifyLayerSqlCreator(Table table, boolean geometry) {
		this.table = table;
		this.geometry = geometry;
	}

	private String getFieldsAsSql() {
		StringBuilder sb = new StringBuilder();
		for (Field f : table.getFields()) {
			if (f.isIdentifyLayer() || (geometry && f.isGeometry() && f.hasFunctions())) {
				sb.append(f.nameWithFunctions());
				sb.append(" as ");
				sb.append("\"").append(f.getAlias()).append("\"");
				sb.append(",");
			}
		}
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.lastIndexOf(","));
		}
		return sb.toString();
	}

	/**
	 * The labels of the identifyLayer fields, in the order they are selected.
	 */
	public List<String> getFieldsName() {
		List<String> keys = new ArrayList<>();
		for (Field f : table.getFields()) {
			if (f.isIdentifyLayer()) {
				keys.add(f.getAlias());
			}
		}
		return keys;
	}

	@Override
	public String getSql() {
		StringBuilder sb = new StringBuilder("select ");
		sb.append(getFieldsAsSql());
		sb.append(" from ");
		sb.append(table.getSchema());
		sb.append(".");
		sb.append(table.getName());
		return sb.toString();
	}
}
