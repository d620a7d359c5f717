/*
 * Generates PostgreSQL queries over a configured table: a paged row select, a matching count, and
 * a distinct query that reports each selectable column's type through pg_typeof. The select list
 * is built recursively, with the parent table's identify and geometry columns first, then the
 * table's own, and a trailing comma stripped at the end. Identify columns may be wrapped in their
 * configured functions and are labelled by alias or by name, as filterInfo decides. Geometry
 * columns appear only when filterInfo asks for geometry, and the where clauses come from the
 * inherited getFilters.
 */
package mx.org.solbevik.geo.widget.infraestructura.sql.creator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mx.org.solbevik.geo.map.common.sql.postgis.PostgisFunctions;
import mx.org.solbevik.geo.map.xml.model.Field;
import mx.org.solbevik.geo.map.xml.model.FieldFunction;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.widget.infraestructura.exception.NoQualifiedFieldsException;
import mx.org.solbevik.geo.widget.infraestructura.model.FilterInfo;
import mx.org.solbevik.geo.widget.infraestructura.model.FilterNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FilterInfraestructuraSqlCreator extends FilterCommonInfraestructuraSqlCreator {

	private static final Logger logger = LoggerFactory.getLogger(FilterInfraestructuraSqlCreator.class);

	public FilterInfraestructuraSqlCreator(Table table) {
		super(table);
		this.table = table;
	}

	public FilterInfraestructuraSqlCreator(FilterInfo filterInfo, Table parent, Table table,
			List<FilterNode> filterNodes) {
		super(filterInfo, parent, table, filterNodes);
		this.filterInfo = filterInfo;
		this.parent = parent;
		this.table = table;
		this.filterNodes = filterNodes;
	}

	/**
	 * Throws NoQualifiedFieldsException when neither the parent nor this table adds a column.
	 */
	private String getFieldsAsSql(Table table) throws NoQualifiedFieldsException {

		StringBuilder sb = new StringBuilder();
		appendParentFields(sb, table);
		appendCurrentTableFields(sb, table);
		return extractFinalSql(sb, table);
	}

	private void appendParentFields(StringBuilder sb, Table table) {

		// The parent adds only its own fields, even when it names a parent itself.
		if (table != parent && table.getParent() != null && !table.getParent().isEmpty()) {
			try {
				sb.append(getFieldsAsSql(parent));
				sb.append(",");
			} catch (NoQualifiedFieldsException e) {

				logger.info("Parent table {} does not have qualified fields to select (identify is true?)",
						parent.getAlias());
			}
		}
	}

	private void appendCurrentTableFields(StringBuilder sb, Table table) {

		List<Field> fields = table.getFields();
		for (Field f : fields) {
			appendIdentifyField(sb, f);
			appendGeometryField(sb, f);
		}
	}

	private void appendIdentifyField(StringBuilder sb, Field f) {

		if (!f.isIdentifyLayer()) {
			return;
		}
		// Example: alias "Nombre" and name "nom" with aliases switched on give nom as "Nombre".
		String name = filterInfo.isFieldsWithAlias() ? f.getAlias() : f.getName();
		String fieldValue = f.hasFunctions() ? fieldWithFunction(f, false).toString() : f.getName();
		sb.append(fieldValue);
		sb.append(" as ");
		sb.append("\"").append(name).append("\"");
		sb.append(",");
	}

	private void appendGeometryField(StringBuilder sb, Field f) {

		// fieldWithFunction called with alias true already ends with a comma, like the identify
		// branch does.
		if (filterInfo.isGeometry() && f.isGeometry() && f.hasFunctions()) {
			sb.append(fieldWithFunction(f, true));
		}
	}

	private String extractFinalSql(StringBuilder sb, Table table) throws NoQualifiedFieldsException {

		if (sb.isEmpty()) {
			throw new NoQualifiedFieldsException("In table " + table.getAlias()
					+ " not have field to select (identify is true?)");
		}
		// Every appended piece ends with a comma, so this removes the one after the final column.
		sb.deleteCharAt(sb.lastIndexOf(","));
		return sb.toString();
	}

	private String getFieldsDataType() throws NoQualifiedFieldsException {

		StringBuilder sb = new StringBuilder();

		// Only this table's fields are read here, not the parent's, and each expression is
		// labelled with the field name rather than its alias.
		List<Field> fields = table.getFields();
		for (Field f : fields) {
			StringBuilder temp = new StringBuilder();
			if (f.isIdentifyLayer()) {
				if (f.hasFunctions())
					temp.append(fieldWithFunction(f, false));
				else
					temp.append(f.getName());
			}
			if (f.isGeometry() && f.hasFunctions()) {
				temp.append(fieldWithFunction(f, false));
			}
			if (!temp.isEmpty()) {
				// pg_typeof receives the built expression, so a wrapped field reports the type its
				// functions return.
				sb.append(PostgisFunctions.pg_typeof(temp.toString()));
				sb.append(" as ");
				sb.append("\"");
				sb.append(f.getName());
				sb.append("\"");
				sb.append(",");
			}
		}
		if (!sb.isEmpty()) {
			sb.deleteCharAt(sb.lastIndexOf(","));
			return sb.toString();
		} else {
			throw new NoQualifiedFieldsException("In table " + table.getAlias()
					+ " not have field to select (identify is true?)");
		}
	}

	// Wraps the field name in its functions, e.g. f2(f1(name)), optionally with an alias
	private Object fieldWithFunction(Field field, boolean alias) {

		List<FieldFunction> functions = field.getFunctions();
		// Sorts the returned list in place, and the first function after sorting becomes the
		// outermost call. For example, [A, B] on geom gives A(B(geom)).
		Collections.sort(functions, new FieldFunction.OrderDescByOrder());
		StringBuilder sb = new StringBuilder();

		for (FieldFunction f : functions) {
			sb.append(f.getName());
			sb.append("(");
		}
		sb.append(field.getName());
		for (FieldFunction f : functions) {
			sb.append(")");
		}
		if (alias) {
			sb.append(" as ");
			sb.append("\"");
			sb.append(field.getAlias());
			sb.append("\"");
			sb.append(",");
		}
		return sb.toString();
	}

	public List<String> getFieldsName() throws NoQualifiedFieldsException {

		List<String> keys = new ArrayList<>();
		// Keys come from the parent table's identify fields, using the same alias-or-name choice
		// as the select aliases.
		for (Field f : parent.getFields()) {
			if (f.isIdentifyLayer()) {
				String key =  filterInfo.isFieldsWithAlias() ? f.getAlias() : f.getName() ;
				keys.add(key);
			}
		}
		if (!keys.isEmpty()) {
			return keys;
		} else {
			throw new NoQualifiedFieldsException();
		}
	}

	public String getSql() throws Exception {
		// The constant true condition lets every filter fragment start with " and ".
		String basicWhere = "1=1";
		StringBuilder sb = new StringBuilder("select ");
		sb.append(getFieldsAsSql(table));
		sb.append(" from ");
		sb.append(table.getSchema());
		sb.append(".");
		sb.append(table.getName());
		sb.append(" where ");
		sb.append(basicWhere);
		// Filters are added only when filterNodes is non-empty, and getFilters(true) includes the
		// element-list filter.
		if(!filterNodes.isEmpty()) {
			sb.append(getFilters(true));
		}
		sb.append(" limit ");
		sb.append(filterInfo.getLimit());
		sb.append(" offset ");
		sb.append(filterInfo.getOffset());
		return sb.toString();
	}

	public String getFieldsSql() throws NoQualifiedFieldsException {

		return "select distinct " + getFieldsDataType() + " from " + table.getSchema() + "." + table.getName();
	}
	
	/**
	 * Uses the same where clause as getSql but no limit or offset, so it counts all matching rows
	 * rather than one page.
	 */
	public String getSqlCount() {
		String basicWhere = "1=1";
		StringBuilder sb = new StringBuilder("select ");
		sb.append(" count(*) ");
		sb.append(" from ");
		sb.append(table.getSchema());
		sb.append(".");
		sb.append(table.getName());
		sb.append(" where ");
		sb.append(basicWhere);
		if(!filterNodes.isEmpty()) {
			sb.append(getFilters(true));
		}
		return sb.toString();
	}
}
