/*
 * Builds the label payload for one geographic id: grouped indicator values, general label/value
 * rows and properties, wrapped in a ResponseFactory response. getLabel resolves the data table and
 * the indicator reference table by alias, and turns the request filters into an AND clause. It
 * then passes the same cvegeo and clause to each data query. getIndicators reads the reference
 * rows, collects their data columns, fetches those columns for the id and groups them by
 * indicator. If there is no data row, the result is an unsuccessful response and the general and
 * properties queries never run.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.xml.exception.InvalidProjectException;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.map.xml.model.Field;
import mx.org.solbevik.geo.map.xml.model.Filter;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.map.xml.model.TableFields;
import mx.org.solbevik.geo.widget.geoelectorales.model.LabelIndicator;
import mx.org.solbevik.geo.widget.mxsig.theme.domain.LabelInfo;
import mx.org.solbevik.geo.widget.mxsig.theme.mapper.LabelMxSigThemeMapper;
import mx.org.solbevik.geo.widget.mxsig.theme.model.NegativeValues;
import mx.org.solbevik.geo.widget.mxsig.theme.service.LabelMxSigThemeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LabelMxSigThemeServiceImpl implements LabelMxSigThemeService {
	
	@Autowired
	private LabelMxSigThemeMapper mapper;
	
	
	private final String DEFAULT_TABLE = "c100";
	
	/**
	 * Accepts plain or dotted identifiers: a letter or underscore first, then letters, digits,
	 * underscore or $. For example, "t.cve_geo" passes, while "cve geo" and "x;y" do not.
	 */
	private static final Pattern COLUMN_NAME = Pattern.compile("[\\p{L}_][\\p{L}\\p{N}_$]*(\\.[\\p{L}_][\\p{L}\\p{N}_$]*)*");
	
	@Autowired
	ServerData serverData;
	
	
	@Override
	public Object getLabel(LabelInfo info) throws InvalidProjectException, TableNotFoundException, Exception  {
		
		// Both tables are looked up under "mdm6", but the connection info is set from the data
		// alias only.
		ConnectionContextHolder.setConnectionInfo(info.getAlias(), "mdm6");
		Table table = serverData.findTable(info.getAlias(), "mdm6");
		// The qualified name is schema.name; for example, schema geo and name areas give
		// geo.areas.
		String schemaName = table.getSchema()+"."+table.getName();
		
		Table tableIndicators = serverData.findTable(info.getAliasIndicators(), "mdm6");
		String schemaNameIndicators = tableIndicators.getSchema()+"."+tableIndicators.getName();
		int level = info.getLevel();
		int higher = info.getHigher();
		String cvegeo = info.getId();
		
		// The clause is built once and passed to all three data queries. An invalid field name
		// throws here, before any of them runs.
		String filterFields = filterFields(info.getFilters());
		
		List<Map<String,Object>> indicators = getIndicators(schemaNameIndicators,schemaName, cvegeo, level, higher, filterFields);
		// A null result means no data row came back for the id.
		if(indicators == null) 
			return ResponseFactory.unsuccessfulResponse("select a level or id valid");
		List<Map<String,Object>> general = getGeneral(table,cvegeo, level,filterFields);
		Map<String,Object> properties = getProperties(table,cvegeo, level,filterFields);
		return ResponseFactory.successfulResponse().addField("indicators", indicators).addField("general", general).addField("properties",properties);
	}


	private List<Map<String,Object>> getIndicators(String tableIndicators, String table,String cvegeo, int level, int higher, String filterFields) throws Exception {
		List<Map<String, Object>> referenceIndicators = mapper.getIndicatorsReference(tableIndicators, level, higher, null);
		
		List<Map<String,Object>> indicators = null;
		// The column list follows reference row order with one entry per row, null fields
		// included; groupIndicators later skips those.
		List<String> fields = fields(referenceIndicators);
		Map<String,Object> map = mapper.getData(fields,table, cvegeo,filterFields);
		if(map != null){
			indicators = groupIndicators(map, referenceIndicators);
		}
		return indicators;
	}
	
	private List<Map<String,Object>> getGeneral(Table table,String cvegeo, int level, String filterFields) {
		
		String schemaName = table.getSchema()+"."+table.getName();
		TableFields tableFields = table.getFields();
		List<Field> fields = tableFields.getFields();
		Map<String, Object> data = mapper.getGeneral(fields, schemaName, cvegeo, filterFields);
		List<Map<String,Object>> general = new ArrayList<Map<String,Object>>();
		// Each returned column becomes one label/value item, and the cvegeo column is relabelled
		// with its display name.
		for (Map.Entry<String, Object > entry : data.entrySet()) {
			Map<String, Object> item = new HashMap<String, Object>();
			String label = entry.getKey();
			if (label.equals("cvegeo")) {
				label = "Clave Geoestad\u00edstica";
			}
			item.put("label", label);
			item.put("value", entry.getValue());
			general.add(item);
		}
		
		return general;
	}
	
	private Map<String, Object> getProperties(Table table, String cvegeo, int level, String filterFields) {
		String schemaName = table.getSchema()+"."+table.getName();
		TableFields tableFields = table.getFields();
		List<Field> fields = tableFields.getFields();
		return mapper.getProperties(fields,schemaName,cvegeo,filterFields);
	}


	//grouping indicators
	private List<Map<String,Object>> groupIndicators(Map<String,Object> indicators, List<Map<String, Object>> referenceIndicators) throws Exception{
		//Map generated for indicators
		Map<String,Object> groups = new LinkedHashMap<String,Object>();
		
		// Reference rows with a null field are skipped. Rows sharing an indicator name go into one
		// LabelIndicator, whose field comes from the first such row's field_indicator. The
		// LinkedHashMap keeps indicators in first-seen order.
		for(Map<String,Object> referenceIndicator : referenceIndicators) {
			String field = (String)referenceIndicator.get("field");
			if (field != null) {
			String indicator = (String)referenceIndicator.get("indicator");
			LabelIndicator labelIndicator = (LabelIndicator)groups.get(indicator);
			if(labelIndicator == null) {
				String fieldIndicator = (String)referenceIndicator.get("field_indicator");
				labelIndicator=new LabelIndicator(fieldIndicator);
			}
			String description = (String)referenceIndicator.get("description");
			Object value = indicators.get(field);
			
			// The data value must be a Double or null. Its int part is looked up in
			// NegativeValues, and a non-null match replaces the number with that entry's message.
			Double dValue = (Double) value;
			NegativeValues nv = dValue == null ? null : NegativeValues.valueOf(dValue.intValue());
			if(nv!=null) {
				value = nv.getMessage();
			}
			Map<String,Object> object = new HashMap<String,Object>();
			object.put("label", description);
			object.put("value", value);
			
			//Grouping indicators by field of the indicator (about description and value)
			labelIndicator.addMap(object);
			// Putting the object back is harmless for an existing key and registers a newly
			// created one.
			groups.put(indicator, labelIndicator);
			}
			
		}
		
		return generateList(groups);
	}
	
	/**
	 * Each group becomes {field, label, value}: label is the indicator name, and value is the list
	 * of label/value maps gathered for it.
	 */
	private List<Map<String,Object>> generateList(Map<String,Object> map){
		List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
		for(Map.Entry<String,Object> entry : map.entrySet()) {
			Map<String,Object> item = new HashMap<String,Object>();
			String label = entry.getKey();
			LabelIndicator labelIndicator = (LabelIndicator)entry.getValue();
			item.put("field", labelIndicator.getField());
			item.put("label", label);
			item.put("value", labelIndicator.getMap());
			list.add(item);
		}
		
		return list;
	}
	
	

	/**
	 * Each filter adds one AND term; for example, field sexo and value M give " AND sexo='M'". No
	 * filters give an empty string.
	 */
	private String filterFields(List<Filter> filters) {
		StringBuilder sb = new StringBuilder();
		
		if(filters!=null && filters.size()>0) {
			for(Filter f : filters) {
				// quotes are doubled so the value stays a SQL string literal
				sb.append(" AND "+columnName(f.getField())+"='"+String.valueOf(f.getValue()).replace("'", "''")+"'");
			}
		}
		
		
		return sb.toString();
		
	}
	
	/**
	 * Returns the field unchanged when it matches COLUMN_NAME. A null or non-matching name throws
	 * IllegalArgumentException, which propagates out of getLabel.
	 */
	public static String columnName(String field) {
		if (field == null || !COLUMN_NAME.matcher(field).matches()) {
			throw new IllegalArgumentException("Invalid filter field: " + field);
		}
		return field;
	}
	
	/**
	 * Produces one entry per reference row, in order, so positions line up with
	 * referenceIndicators.
	 */
	private List<String> fields(List<Map<String,Object>> referenceIndicators){
		List<String> fields = new ArrayList<String>();
		for(Map<String, Object> map :referenceIndicators) {
			String field = (String)map.get("field");
			fields.add(field);
		}
		
		return fields;
	}

}
