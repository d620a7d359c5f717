/*
 * Collects the value rows of one indicator together with its descriptive strings and headers.
 * Callers add rows one at a time with addMap, then call orderMaps to sort them in place. getMap
 * hands out the live list.
 */
package mx.org.solbevik.geo.widget.covid19.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.widget.covid19.utils.Comparators;

/**
 * Valores de un indicador de la etiqueta con sus encabezados.
 */
public class LabelIndicator {
	private String tematico;
	private String field;
	private String period;
	private String typePeriod;
	private String columnOrder;
	private List<Map<String, String>> headers;
	/**
	 * Starts empty and grows only through addMap; rows keep insertion order until orderMaps runs.
	 */
	private List<Map<String, Object>> map = new ArrayList<>();

	public LabelIndicator(String tematico, String field, String period, String typePeriod, String columnOrder,
			List<Map<String, String>> headers) {
		this.tematico = tematico;
		this.field = field;
		this.period = period;
		this.typePeriod = typePeriod;
		this.columnOrder = columnOrder;
		this.headers = headers;
	}

	public void addMap(Map<String, Object> object) {
		map.add(object);
	}

	// Ordena los valores de mayor a menor por la columna indicada, si la hay
	public void orderMaps() {
		// A null or empty column leaves the rows in insertion order; the comparator itself comes
		// from Comparators.
		if (columnOrder != null && !columnOrder.isEmpty()) {
			map.sort(Comparators.MapComparator.getComparatorMap(columnOrder));
		}
	}

	public String getTematico() {
		return tematico;
	}

	public String getField() {
		return field;
	}

	public String getPeriod() {
		return period;
	}

	public String getTypePeriod() {
		return typePeriod;
	}

	public List<Map<String, String>> getHeaders() {
		return headers;
	}

	public List<Map<String, Object>> getMap() {
		return map;
	}

}
