/*
 * Builds the SQL "where" fragments for an infrastructure filter from a FilterInfo. getFilters
 * joins four pieces in a fixed order: object list, state and municipality codes, id lists, then
 * geometry type. Each non-empty piece starts with " and ", so it can follow a base condition such
 * as "1=1". String values are trimmed, their single quotes are doubled, and they are placed in
 * quotes. Id-list aliases become column names through filterNodes, and getSql here returns an
 * empty string, so the full statement comes from a subclass.
 */
package mx.org.solbevik.geo.widget.infraestructura.sql.creator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mx.org.solbevik.geo.map.common.sql.creator.SqlCreator;
import mx.org.solbevik.geo.map.common.sql.postgis.PostgisFunctions;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.widget.infraestructura.model.FilterInfo;
import mx.org.solbevik.geo.widget.infraestructura.model.FilterNode;

public class FilterCommonInfraestructuraSqlCreator implements SqlCreator {

	FilterInfo identifyInfo;
	FilterInfo filterInfo;
	Table parent;
	Table table;
	/**
	 * Alias-to-column mapping that getIdField reads to turn id-list aliases into column names.
	 */
	List<FilterNode> filterNodes;
	
	/**
	 * Sets only the table, leaving filterInfo, parent and filterNodes null, so the filter methods
	 * need the four-argument constructor or the setter first.
	 */
	public FilterCommonInfraestructuraSqlCreator(Table table) {
		this.table = table;
	}

	public FilterCommonInfraestructuraSqlCreator(FilterInfo filterInfo, Table parent, Table table, List<FilterNode> filterNodes) {
		this.filterInfo = filterInfo;
		this.parent = parent;
		this.table = table;
		this.filterNodes = filterNodes;
	}

	/**
	 * The objectsFilter flag decides whether the element-list filter is included. The other three
	 * pieces are always built and return empty strings when their inputs are absent.
	 */
	String getFilters(boolean objectsFilter) {
		StringBuilder filters = new StringBuilder();
		if(objectsFilter)
		filters.append(getFilterObjects());
		filters.append(getFilterCvegeo());
		filters.append(getFilterFields());
		filters.append(getFilterGeometry());
		return  filters.toString();
	}

	private String getFilterGeometry() {
		StringBuilder filterGeometry = new StringBuilder();
		// The geometry type is tested against the parent's geometry column, not this table's, and
		// only when geometry is requested and a type is given.
		if(filterInfo.isGeometry()) {			
			if(filterInfo.getGeometryType() != null && !filterInfo.getGeometryType().isEmpty()) {
				filterGeometry.append(" and ");
				filterGeometry.append(PostgisFunctions.ST_GeometryType(parent.getGeometry()));
				filterGeometry.append(" = ");
				filterGeometry.append("'");
				filterGeometry.append(filterInfo.getGeometryType().replace("'", "''"));
				filterGeometry.append("'");
			}
		}
		return  filterGeometry.toString();
	}

	private String getFilterObjects() {
		StringBuilder filterObjects = new StringBuilder();
		// With no elements nothing is emitted. Example: elements [" a", "o'b"] and filter field
		// "Tab.Id" give and "tab"."id" in ('a','o''b').
		if(!filterInfo.getElements().isEmpty()) {
			filterObjects.append(" and ");
			filterObjects.append(quoteIdentifier(filterInfo.getFilterField()));
			filterObjects.append(" in ");
			filterObjects.append("(");
			for(String object : filterInfo.getElements()) {
				filterObjects.append("'");
				filterObjects.append(object.trim().replace("'", "''"));
				filterObjects.append("'");
				filterObjects.append(",");
			}
			// Drops the trailing comma left by the loop before the list is closed.
			filterObjects = new StringBuilder((String) filterObjects.subSequence(0, filterObjects.length()-",".length()));
			filterObjects.append(")");
		}
			return  filterObjects.toString();
	}

	// Quotes each dot-separated part, folded to lower case as PostgreSQL does for unquoted names
	private static String quoteIdentifier(String name) {
		StringBuilder quoted = new StringBuilder();
		// The limit of -1 keeps empty parts, so "a..b" yields three quoted parts, including an
		// empty "".
		String[] parts = name.trim().split("\\.", -1);
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				quoted.append(".");
			}
			quoted.append("\"");
			quoted.append(parts[i].trim().toLowerCase(Locale.ROOT).replace("\"", "\"\""));
			quoted.append("\"");
		}
		return quoted.toString();
	}
	private String getFilterCvegeo() {
		StringBuilder filterCvegeo = new StringBuilder();
		// A state code of "00" counts as empty and adds no condition, while the municipality code
		// has no such exception.
		if (filterInfo.getCve_ent() != null && !filterInfo.getCve_ent().isEmpty() && !filterInfo.getCve_ent().equals("00")) {
			filterCvegeo.append(" and ");
			filterCvegeo.append("cve_ent");
			filterCvegeo.append(" = ");
			filterCvegeo.append("'");
			filterCvegeo.append(filterInfo.getCve_ent().trim().replace("'", "''"));
			filterCvegeo.append("'");
		}
		if (filterInfo.getCve_mun() != null && !filterInfo.getCve_mun().isEmpty()) {
			filterCvegeo.append(" and ");
			filterCvegeo.append("cve_mun");
			filterCvegeo.append(" = ");
			filterCvegeo.append("'");
			filterCvegeo.append(filterInfo.getCve_mun().trim().replace("'", "''"));
			filterCvegeo.append("'");
		}
		return filterCvegeo.toString();
	}

	// Builds an "in" clause per comma-separated id list; "0" means no filter
	private String getFilterFields() {
		StringBuilder filterFields = new StringBuilder();
		// HashMap order sets the order of the emitted clauses, which does not change the result
		// because they are joined with "and".
		Map<String , Object> lists = new HashMap<String, Object>();
		if(filterInfo.getId_inst() != null && !filterInfo.getId_inst().isEmpty() && !filterInfo.getId_inst().trim().equals("0")) {
			// Example: "3, 5" splits into "3" and " 5", and the trim in the loop below gives
			// ('3','5'). Only a value that trims to exactly "0" is skipped.
			List<String> list = Arrays.asList(filterInfo.getId_inst().split(","));
			lists.put("institucion", list);
		}
		if(filterInfo.getId_ocupa() != null && !filterInfo.getId_ocupa().isEmpty() && !filterInfo.getId_ocupa().trim().equals("0")) {
			List<String> list = Arrays.asList(filterInfo.getId_ocupa().split(","));
			lists.put("ocupacion", list);
		}
		if(filterInfo.getId_confis() != null && !filterInfo.getId_confis().isEmpty() && !filterInfo.getId_confis().trim().equals("0")) {
			List<String> list = Arrays.asList(filterInfo.getId_confis().split(","));
			lists.put("condicion", list);
		}
		if(filterInfo.getId_ordgob() != null && !filterInfo.getId_ordgob().isEmpty() && !filterInfo.getId_ordgob().trim().equals("0")) {
			List<String> list = Arrays.asList(filterInfo.getId_ordgob().split(","));
			lists.put("orden", list);
		}
		for(Map.Entry<String, Object> list : lists.entrySet()) {
			String fieldAlias = list.getKey();
			List<String> values = (List<String>) list.getValue();
			filterFields.append(" and ");
			filterFields.append(getIdField(fieldAlias));
			filterFields.append(" in ");
			filterFields.append("(");
			for(String value : values) {
				filterFields.append("'");
				filterFields.append(value.trim().replace("'", "''"));
				filterFields.append("'");
				filterFields.append(",");
			}
			// Each pass removes only the comma of the list it just wrote, because clauses finished
			// earlier end with ")".
			filterFields = new StringBuilder((String) filterFields.subSequence(0, filterFields.length()-",".length()));
			filterFields.append(")");
		}
		return filterFields.toString();

	}

	/**
	 * Returns the id column of the first node whose alias equals fieldAlias exactly, or an empty
	 * string when none matches.
	 */
	private String getIdField(String fieldAlias) {
		String field = new String();
		for(FilterNode filterNode : filterNodes) {
			if(filterNode.getAlias().equals(fieldAlias)) {
				field = filterNode.getId_filter();
				break;
			}
		}
		return field;
	}

	@Override
	public String getSql() throws Exception {
		return "";
	}

	public List<FilterNode> getFilterNodes() {
		return filterNodes;
	}

	public void setFilterNodes(List<FilterNode> filterNodes) {
		this.filterNodes = filterNodes;
	}
}
