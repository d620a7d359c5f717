/*
 * Holds the inputs of a label query, set once in the constructor with no setters. fields is a list
 * of maps stored as passed, not copied, so later changes by the caller show through. id is kept as
 * a string.
 */
package mx.org.solbevik.geo.widget.covid19.model;

import java.util.List;
import java.util.Map;

/**
 * Parametros de la consulta de la etiqueta: tabla, campos {nombre: alias}, campo identificador y su valor.
 */
public class CarouselLabelData {
	private String schema;
	private String table;
	private List<Map<String, Object>> fields;
	private String identifier;
	private String id;

	public CarouselLabelData(String schema, String table, List<Map<String, Object>> fields, String identifier, String id) {
		this.schema = schema;
		this.table = table;
		this.fields = fields;
		this.identifier = identifier;
		this.id = id;
	}

	public String getSchema() {
		return schema;
	}

	public String getTable() {
		return table;
	}

	public List<Map<String, Object>> getFields() {
		return fields;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getId() {
		return id;
	}

}
