/*
 * Loads indicator values for one geographic key and shapes them into labeled groups for display.
 * getData merges the requested reference indicators into one DataIndicators per distinct query key
 * and adds each reference's fields and decimals to it. It then asks the mapper once per key for a
 * result map and stores that map back on the object. groupIndicators walks the references again in
 * their given order, rebuilds the same key to find each result, and collects one row per reference
 * under its indicator name. generateList flattens those groups into the list of maps that getData
 * returns.
 */
package mx.org.solbevik.geo.widget.covid19.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.widget.covid19.domain.ReferenceIndicator;
import mx.org.solbevik.geo.widget.covid19.mapper.LabelCovid19Mapper;
import mx.org.solbevik.geo.widget.covid19.model.DataIndicators;
import mx.org.solbevik.geo.widget.covid19.model.LabelIndicator;

public class LabelCovid19Common {

	/**
	 * Runs the data query for each merged DataIndicators; getData stores the result back with
	 * setData.
	 */
	private final LabelCovid19Mapper mapper;

	/**
	 * Shared key used in the header maps, the per-reference rows and the output items.
	 */
	private static final String LABEL = "label";

	public LabelCovid19Common(LabelCovid19Mapper mapper) {
		this.mapper = mapper;
	}

	/**
	 * Recupera la información de los indicadores solicitados en
	 * referenceIndicators y la agrupa por indicador.
	 * 
	 * @param referenceIndicators
	 *            lista de indicadores solicitados.
	 * @param schema
	 *            nombre del esquema en donde se encuentra la tabla.
	 * @param listPeriod
	 *            valores del periodo (años, meses, días).
	 * @param cvegeo
	 *            clave del estado,municipio,localidad,bgm,..
	 * @param tematicoSelected
	 *            indicador temático solicitado
	 */
	protected List<Map<String, Object>> getData(List<ReferenceIndicator> referenceIndicators, String schema, List<String> listPeriod,
			String cvegeo, String tematicoSelected) {
		// Keyed by genKey over table, filters, filter values, period, columns, chosen period
		// values and themes; cvegeo is left out of the key because it is the same for the whole
		// call.
		Map<String, DataIndicators> mapDi = new HashMap<>();
		DataIndicators di = null;

		for (ReferenceIndicator ri : referenceIndicators)
		{
			String key = DataIndicators.genKey(schema + "." + ri.getTable(), ri.getFilters(), ri.getVal_filters(), ri.getPeriod(),
					ri.getColumns(), listPeriod, tematicoSelected, ri.getTematico());
			if (mapDi.containsKey(key))
			{
				di = mapDi.get(key);
			}
			else
			{
				// The first reference with a given key fixes the table, type_period and other
				// constructor values; later references with the same key only add fields.
				di = new DataIndicators(null, schema + "." + ri.getTable(), cvegeo, ri.getFilters(), ri
						.getVal_filters(), ri.getPeriod(), ri.getType_period(), ri.getColumns(), listPeriod,
						tematicoSelected, ri.getTematico());
			}

			// Null or empty field names are not requested, so they later read as absent from the
			// result map.
			if (ri.getField() != null && !ri.getField().isEmpty())
			{
				di.addField(ri.getField(), ri.getDecimals());
			}

			if (ri.getField_relative() != null && !ri.getField_relative().isEmpty())
			{
				di.addField(ri.getField_relative(), ri.getDecimals_r());
			}

			mapDi.put(key, di);
		}

		// One mapper call per distinct key: three references sharing a table, filters and period
		// cost one query, not three.
		for (Map.Entry<String, DataIndicators> e : mapDi.entrySet())
		{
			di = e.getValue();
			Map<String, Object> data = mapper.getData(di);
			di.setData(data);
		}
		return groupIndicators(mapDi, referenceIndicators, listPeriod, tematicoSelected, schema);
	}

	/**
	 * Agrupa los datos de los indicadores por grupos
	 */
	private List<Map<String, Object>> groupIndicators(Map<String, DataIndicators> mapDi,
			List<ReferenceIndicator> referenceIndicators, List<String> listPeriod, String tematicoSelected, String schema)
	{
		Map<String, Object> groups = new LinkedHashMap<>();
		Object value = null;
		Object valueRelative = null;
		for (ReferenceIndicator ri : referenceIndicators)
		{
			// Must be built with exactly the same arguments as in getData, or the lookup misses
			// and di is null.
			String key = DataIndicators.genKey(schema + "." + ri.getTable(), ri.getFilters(), ri.getVal_filters(),
					ri.getPeriod(), ri.getColumns(), listPeriod, tematicoSelected, ri.getTematico());
			DataIndicators di = mapDi.get(key);
			Map<String, Object> data = di.getData();
			// A key whose query returned no map drops every reference on it from the output.
			if (data != null)
			{
				LabelIndicator labelIndicator = (LabelIndicator) groups.get(ri.getIndicator());
				// Headers, field, period and column order of a group come from the first reference
				// with data for that indicator; the LinkedHashMap keeps groups in that first-seen
				// order.
				if (labelIndicator == null)
				{
					List<Map<String, String>> headers = buildHeaders(ri.getDescription_group(), 
							ri.getField_indicator(), ri.getField_relative_indicator());

					labelIndicator = buildLabelIndicator(ri, di, headers);
				}

				value = data.get(ri.getField());
				valueRelative = data.get(ri.getField_relative());
				Map<String, Object> object = new HashMap<String, Object>();
				object.put(LABEL, ri.getDescription());
				object.put("valor", value);
				object.put("valor_relativo", valueRelative);
				object.put("source", ri.getSource());
				// With a type_period, the row shows the group's period taken from the query
				// result; without one, it shows the reference's own fixed date.
				object.put("date", ri.getType_period() != null ? labelIndicator.getPeriod() : ri.getDate());
				object.put("id_tematico", ri.getId_tematico());
				object.put("graphic_group", ri.getGraphic_group());
				object.put("order", ri.getOrder());

				labelIndicator.addMap(object);
				groups.put(ri.getIndicator(), labelIndicator);
			}
		}
		return generateList(groups);
	}

	// Recorre el mapa "groups" para generar una lista
	private List<Map<String, Object>> generateList(Map<String, Object> map) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			Map<String, Object> item = new HashMap<>();
			String label = entry.getKey();
			LabelIndicator labelIndicator = (LabelIndicator) entry.getValue();
			// orderMaps runs before getMap is read, so the value list is emitted in whatever order
			// it sets.
			labelIndicator.orderMaps();
			
			item.put("field", labelIndicator.getField());
			item.put("id_tematico", labelIndicator.getTematico());
			item.put(LABEL, label);
			item.put("headers", labelIndicator.getHeaders());				
			item.put("value", labelIndicator.getMap());

			// type_period and period are only emitted for groups whose query produced a period.
			if (labelIndicator.getPeriod() != null) {
				item.put("type_period", labelIndicator.getTypePeriod());
				item.put("period", labelIndicator.getPeriod());
			}

			list.add(item);
		}
		return list;
	}
	

	private LabelIndicator buildLabelIndicator(ReferenceIndicator ri, DataIndicators di,
			List<Map<String, String>> headers) {
		String period = null;
		String typePeriod = null;
		Map<String, Object> data = di.getData();
		// Period values are read only when the merged query has a type period, and they must be
		// Strings in the result map or the cast fails.
		if (di.getTypePeriod() != null) {
			period = (String) data.get("period");
			typePeriod = (String) data.get("type_period");
		}
		return new LabelIndicator(ri.getTematico(), ri.getField_indicator(), period, 
				typePeriod, ri.getColumn_order(), headers);
	}
	
	/**
	 * Returns three single-entry maps in the order label, valor, valor_relativo, the same keys
	 * each row built in groupIndicators carries, so a header pairs with a row column.
	 */
	private List<Map<String, String>> buildHeaders(String description, String value, String valueRelative) {
		Map<String, String> label = new HashMap<>();
		label.put(LABEL, description);
		
		Map<String, String> mapValue = new HashMap<>();
		mapValue.put("valor", value);
		
		Map<String, String> mapValueRelative = new HashMap<>();
		mapValueRelative.put("valor_relativo", valueRelative);
		
		List<Map<String, String>> list = new ArrayList<>();
		list.add(label);
		list.add(mapValue);
		list.add(mapValueRelative);
		return list;
	}
}
