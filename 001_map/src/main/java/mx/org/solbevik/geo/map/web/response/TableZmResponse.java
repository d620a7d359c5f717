/*
 * Serializable response describing one table's rows: the user alias and alias from the table
 * model, a category map, and one Fields entry per row built from that row's columns.
 */
package mx.org.solbevik.geo.map.web.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.model.Fields;
import mx.org.solbevik.geo.map.xml.model.Table;

public class TableZmResponse implements Serializable {
	private Map<String, Object> category;
	private String table;
	private String aliases;
	private Collection<Fields> elements = new ArrayList<>();

	public TableZmResponse(Table table, String category, List<Map<String, Object>> response, String typeCategory) {
		this.category = new HashMap<>();

		this.table = table.getUserAlias();
		this.aliases = table.getAlias();
		this.category.put("name", category);
		// The type key is added only when typeCategory is non-empty, so an empty string yields a
		// map holding just name, and a null typeCategory throws here.
		if (!typeCategory.isEmpty())
			this.category.put("type", typeCategory);
		// Each row map becomes one Fields; for example, two rows of three columns give two Fields
		// with three addWithType calls each, and an empty response leaves elements empty.
		for (Map<String, Object> map : response) {
			Fields fields = new Fields();
			for (Map.Entry<String, Object> e : map.entrySet()) {
				fields.addWithType(e);
			}
			this.elements.add(fields);
		}
	}

	public Map<String, Object> getCategory() {
		return category;
	}

	public String getTable() {
		return table;
	}

	public String getAliases() {
		return aliases;
	}

	public Collection<Fields> getElements() {
		return elements;
	}
}
