/*
 * Converts a map of column values into field objects, keeping the map's iteration order; one
 * variant also gives each field a description taken from a second map under the same key.
 */
package mx.org.solbevik.geo.map.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.model.Field;
import mx.org.solbevik.geo.map.model.FieldCensos;

public class DenueUtils {

	/**
	 * One field per entry, in the map's order; the description is the indicator's, by key.
	 */
	public List<FieldCensos> convertToField(Map<String, Object> values, Map<String, Object> indicators) {
		List<FieldCensos> fields = new ArrayList<>();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			// A key with no entry in indicators gets a null description, and an indicator value
			// that is not a String makes this cast throw ClassCastException.
			fields.add(new FieldCensos(entry.getKey(), entry.getValue(), (String) indicators.get(entry.getKey())));
		}
		return fields;
	}

	/**
	 * The same conversion with no descriptions, for callers that have only the values.
	 */
	public List<Field> convertToField(Map<String, Object> values) {
		List<Field> fields = new ArrayList<>();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			fields.add(new Field(entry.getKey(), entry.getValue()));
		}
		return fields;
	}
}
