/*
 * Builds one PostGIS select for an identify request on a table. getSql joins the identify field
 * list and the schema-qualified table. It adds a bounding-box test and an ST_Intersects test
 * against a buffer around the point, then orders rows by distance to that point and keeps one.
 * getPoint builds the point in the table's projection and is called twice, once for the buffer and
 * once for the ordering.
 */
package mx.org.solbevik.geo.widget.cenotes.sql.creator;

import mx.org.solbevik.geo.map.common.sql.creator.SqlCreator;
import mx.org.solbevik.geo.map.common.sql.postgis.PostgisFunctions;
import mx.org.solbevik.geo.map.xml.model.Field;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.widget.cenotes.model.IdentifyInfo;

/**
 * Selects the identify fields of the table, labelled with their aliases, for the rows whose
 * geometry is within the buffer of the point (x, y): the nearest one.
 */
public class IdentifyPointSqlCreator implements SqlCreator {

	private IdentifyInfo identifyInfo;
	private Table table;

	public IdentifyPointSqlCreator(IdentifyInfo identifyInfo, Table table) {
		this.identifyInfo = identifyInfo;
		this.table = table;
	}

	private String getFields() {
		StringBuilder sb = new StringBuilder();
		for (Field f : table.getFields()) {
			if (f.isIdentify()) {
				sb.append(f.nameWithFunctions());
				sb.append(" as ");
				sb.append("\"");
				sb.append(f.getAlias());
				sb.append("\"");
				sb.append(",");
			}
		}
		// Removes the trailing comma; with no identify field the list stays empty and nothing is
		// removed. Example: fields a (alias A) and b (alias B) give a as "A",b as "B".
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.lastIndexOf(","));
		}
		return sb.toString();
	}

	private String getPoint() {
		String point = "POINT(" + identifyInfo.getX() + " " + identifyInfo.getY() + ")";
		return PostgisFunctions.ST_GeomFromText(point, table.getProjection());
	}

	@Override
	public String getSql() throws Exception {
		String geometry = table.getGeometry();
		String buffer = PostgisFunctions.ST_Buffer(getPoint(), identifyInfo.getBuffer().floatValue());
		StringBuilder sb = new StringBuilder("select ");
		sb.append(getFields());
		sb.append(" from ");
		sb.append(table.getSchema());
		sb.append(".");
		sb.append(table.getName());
		sb.append(" where ");
		sb.append(geometry);
		// The && operator compares bounding boxes, a cheap filter run before the exact
		// ST_Intersects test.
		sb.append(" && ");
		sb.append(buffer);
		sb.append(" and ");
		sb.append(PostgisFunctions.ST_Intersects(geometry, buffer));
		sb.append(" order by ST_Distance(");
		sb.append(geometry);
		sb.append(",");
		sb.append(getPoint());
		sb.append(")");
		sb.append(" limit 1");
		return sb.toString();
	}
}
