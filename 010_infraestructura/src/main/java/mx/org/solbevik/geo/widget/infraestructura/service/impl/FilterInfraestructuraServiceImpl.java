/*
 * Serves filter variables kept in three parallel lists, where index i gives one variable's display
 * name, alias and column. cat and var both walk those lists in order to build maps with name and
 * var keys. cat also attaches the values that getValues queries for each alias. values maps an id
 * to a view and an alias to a column, then asks the mapper for that column's values.
 */
package mx.org.solbevik.geo.widget.infraestructura.service.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.widget.infraestructura.mapper.FilterInfraestructuraMapper;
import mx.org.solbevik.geo.widget.infraestructura.model.FilterValue;
import mx.org.solbevik.geo.widget.infraestructura.service.FilterInfraestructuraService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FilterInfraestructuraServiceImpl implements FilterInfraestructuraService {
	@Autowired
	FilterInfraestructuraMapper mapper;
	/**
	 * The three lists must stay the same length and in matching order; for example, index 2 pairs
	 * the alias condicion with the column des_confis.
	 */
	private List<String> var_nom = Arrays.asList("Descripción de la institución", "Descripción del tipo de ocupación",
			"La Descripción de la condición física de la instalación", "Descripción del orden de gobierno");
	private List<String> var_alias = Arrays.asList("institucion", "ocupacion", "condicion", "orden");
	private List<String> var_field = Arrays.asList("des_inst", "des_ocupa", "des_confis", "des_ordgob");

	@Override
	public Object cat() throws Exception {
		Map<String, Object> var = null;
		List<Map<String, Object>> vars = new ArrayList<>();
		for (short i = 0; i < var_nom.size(); i++) {
			var = new HashMap<>();
			var.put("name", var_nom.get(i));
			var.put("var", var_alias.get(i));
			var.put("values", getValues(var_alias.get(i)));
			vars.add(var);
		}
		return vars;
	}

	@Override
	public Object var() throws Exception {
		Map<String, Object> var = null;
		List<Map<String, Object>> vars = new ArrayList<>();
		for (short i = 0; i < var_nom.size(); i++) {
			var = new HashMap<>();
			var.put("name", var_nom.get(i));
			var.put("var", var_alias.get(i));
			vars.add(var);
		}
		return vars;
	}

	private List<FilterValue> getValues(String alias) {
		List<FilterValue> values = null;
		// An alias missing from this switch leaves values null, so cat would put null under its
		// values key.
		switch (alias) {
			case "institucion":
				values = mapper.institucion();
				break;
			case "ocupacion":
				values = mapper.ocupacion();
				break;
			case "condicion":
				values = mapper.condicion();
				break;
			case "orden":
				values = mapper.orden();
				break;
			default:
				break;
		}
		return values;
	}

	@Override
	public Object values(String id, String var) throws Exception {
		List<String> values = null;
		String table = getTable(id);
		String field = getField(var);
		if (field != null) {
			values = mapper.values(table, id, field);
		}
		return values;
	}

	private String getTable(String id) {
		String table = "";
		// The id's leading digit picks the view: "2…" gives secondary, "3…" gives tertiary, and
		// anything else gives an empty table name; a null id throws NullPointerException.
		if (id.startsWith("2")) {
			table = "infraestructura1_3.secundario_pl_mat_view";
		} else if (id.startsWith("3")) {
			table = "infraestructura1_3.terciario_pl_mat_view";
		}
		return table;
	}

	private String getField(String alias) {
		String varField = null;
		// Example: ocupacion sits at index 1, so it maps to des_ocupa; an unknown alias gives
		// null, and values then skips the query and returns null.
		if (var_alias.indexOf(alias) >= 0) {
			varField = var_field.get(var_alias.indexOf(alias));
		}
		return varField;
	}

}
