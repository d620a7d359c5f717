package mx.org.solbevik.geo.widget.covid19.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.widget.covid19.mapper.TimelineCovid19Mapper;
import mx.org.solbevik.geo.widget.covid19.service.TimelineCovid19Service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Implementation of TimelineCovid19Service interface that matches the input
 * and output with the corresponding database queries.
 */
@Service
public class TimelineCovid19ServiceImpl implements TimelineCovid19Service{

	@Autowired
	private TimelineCovid19Mapper mapper;
	
	@Override
	public Map<String, Object> getTemp(String theme) {
		int periodicity =0 ;
		String table = "";
		String temp = "" ;
		List<String> fields_list;
		Map<String,Object> years = new HashMap<>();
		fields_list = new ArrayList<>();
		List<Map<String,Object>> info = this.getInfo(theme);
		if(info!=null && !info.isEmpty()) {
			Map<String,Object> data = info.get(0);
			table = data.get("table").toString();			
			temp = data.get("type_period").toString();
			periodicity = (int) data.get("period");
			fields_list = this.getFields(periodicity);
			years = this.process(table, fields_list);
			years.put("type_period", temp);
		}		
		
		return years;
	}
	
	/**
	 * Method to get data from Themes Table.
	 * @param theme
	 * @return List with the table information.
	 */
	private List<Map<String,Object>> getInfo(String theme){
		return this.mapper.getInfo(theme);
	}
	
	/**
	 * Method to get fields names for each table.
	 * @param periodicity
	 * @return List of fields names.
	 */
	private List<String> getFields(int periodicity){
		List<Map<String,Object>> rows = this.mapper.getFields(periodicity);
		List<String> fields = new ArrayList<>();
		String field = "";
		for(Map<String,Object> row:rows) {
			field = row.get("field").toString();
			fields.add(field);
		}
		
		return fields;
	}
	
	/**
	 * Method to prepare the information to be shown in the timeline.
	 * @param table
	 * @param fields_list
	 * @return Map with data about information in the timeline.
	 */
	private Map<String,Object> process(String table, List<String> fields_list){
		int p = 0;
		Object data = new Object();
		Map<String,Object> periods = new HashMap<>();
		Map<String, String> fields_where = new HashMap<>();
		if(fields_list.size()>0) {
			data = getData(table, fields_list, p,fields_where);
		}
		periods.put("periods", data);
		return periods;
	}
	
	/**
	 * Method to get the field name for the select clause.
	 * @param fields_list
	 * @param p
	 * @return field name at position p, or an empty string if there is none.
	 */
	private String getFieldSelect(List<String> fields_list, int p){
		return ((p+1)<=fields_list.size())?fields_list.get(p):"";
	}
	

	/**
	 * Recursively builds a tree of values per field level; the last level is a list of values.
	 */
	private Object getData(String table, List<String> fields_list, int p, Map<String, String> fields_where) {
		String field_select = "";
		Object data = new Object();
		int fls = 0;
		int val = 0;
		fls = fields_list.size();				
		field_select = this.getFieldSelect(fields_list, p);
		List<Map<String,Object>> data_period =  this.mapper.getData(table, field_select, fields_where);
		p++;	
		
		if(data_period.size()>0) {
			if(p<fls) {
				data =  new HashMap<>();
			}else {
				data =  new ArrayList<>();
				
			}
			for(Map<String,Object> period:data_period) {				
				val = (int) period.get("val");	
				if(p<fls) {
					String auxKey = fields_list.get(p-1);
					String auxVal = String.valueOf(val);
					fields_where.put(auxKey, auxVal);
					Object auxData = getData(table, fields_list, p, new HashMap<>(fields_where));
					((Map)data).put(val, auxData);
				}else {
					((List)data).add(val);
				}
				
			}
		}
		return data;
	}

}
