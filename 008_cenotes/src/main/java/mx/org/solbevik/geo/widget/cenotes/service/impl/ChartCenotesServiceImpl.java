/*
 * Assembles chart descriptions for one level and key. chart() turns the numeric level into a level
 * name and loads the chart definitions for it. For each chart it gets fields and value rows
 * through ChartCenotesMapper, then a per-type builder fills a ChartInfo subclass with series. Only
 * types 1 (bars), 4 (pie) and 5 (interval) are built; any other type is skipped. values() rewrites
 * the chart's var and tabla in place, so the builders and later checks see the rewritten column
 * lists. Labels come either straight from the definitions or, when flagged, from a lookup through
 * getLabelDB.
 */
package mx.org.solbevik.geo.widget.cenotes.service.impl;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.widget.cenotes.mapper.ChartCenotesMapper;
import mx.org.solbevik.geo.widget.cenotes.model.ChartCenote;
import mx.org.solbevik.geo.widget.cenotes.model.ChartCenotesInfo;
import mx.org.solbevik.geo.widget.cenotes.model.ChartFieldsCenotesInfo;
import mx.org.solbevik.geo.widget.cenotes.model.chart.ChartCategoriesAxisTypeInfo;
import mx.org.solbevik.geo.widget.cenotes.model.chart.ChartCategoriesInfo;
import mx.org.solbevik.geo.widget.cenotes.model.chart.ChartCategoriesYIntervalInfo;
import mx.org.solbevik.geo.widget.cenotes.model.chart.ChartDataInfo;
import mx.org.solbevik.geo.widget.cenotes.model.chart.ChartDataXYInfo;
import mx.org.solbevik.geo.widget.cenotes.model.chart.ChartDataYInfo;
import mx.org.solbevik.geo.widget.cenotes.model.chart.ChartInfo;
import mx.org.solbevik.geo.widget.cenotes.model.chart.ChartIntervalImageInfo;
import mx.org.solbevik.geo.widget.cenotes.model.chart.ChartIntervalInfo;
import mx.org.solbevik.geo.widget.cenotes.model.chart.ChartSerieDescUnitInfo;
import mx.org.solbevik.geo.widget.cenotes.model.chart.ChartSerieInfo;
import mx.org.solbevik.geo.widget.cenotes.model.chart.ChartSerieTypeColorInfo;
import mx.org.solbevik.geo.widget.cenotes.model.chart.ChartSerieTypeInfo;
import mx.org.solbevik.geo.widget.cenotes.service.ChartCenotesService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChartCenotesServiceImpl implements ChartCenotesService {
	
	@Autowired
	ChartCenotesMapper mapper;
	
	@Override
	public Object chart(Integer level, String cve) throws JsonParseException, JsonMappingException, IOException {
		// Levels other than 1 to 3 give an empty level name, which is still used for the lookup.
		String level_str = getLevel(level);
		
		//Se obtienen las gráficas del idlevel
		List<ChartCenotesInfo> charts = mapper.getChartsInfo(level_str);
		
		// A null or empty definition list gives the unsuccessful response. Otherwise the response
		// is successful, even when no chart had a handled type.
		if (charts != null && !charts.isEmpty()) {
			List<ChartInfo> chartsinfo = new ArrayList<ChartInfo>();
			
			for (ChartCenotesInfo chart : charts) {
				int chart_type = chart.getId_chart();
				
				List<ChartFieldsCenotesInfo> fields;
				List<Map<String, Object>> values;
				ChartInfo info;
				
				//Se obtienen los campos del idlevel
				fields = fields(cve, chart, level_str);
				
				//se seleccionan los values para cada campo según lo consultado
				values = values(cve, chart);
				
				switch (chart_type) {
					case 1: //Barras
						ChartCategoriesInfo info1;
						
						// The prof_agua test runs after values() rewrote var to "numero,
						// prof_agua", which still matches. Otherwise, cenote-level bar charts get
						// the axis-type variant.
						if(chart.getVar().contains("prof_agua")) {
							info1 = new ChartCategoriesYIntervalInfo(chart.getTitle());
						}
						else {
							if (chart.getLevel().equals("cenote")) {
								info1 = new ChartCategoriesAxisTypeInfo(chart.getTitle());						
							}
							else {
								info1 = new ChartCategoriesInfo(chart.getTitle());
							}
						}
						
						chart_type_1(info1, chart, fields, values, cve);
						
						chartsinfo.add(info1);
						break;
					
					case 4: //Pie
						info = new ChartInfo(chart.getTitle());
						chart_type_4(info, chart, fields, values, cve);
						
						chartsinfo.add(info);
						break;
					
					case 5: //Intervalo
						String img_var = "NULL";
						ChartIntervalInfo info5;
						
						// With an image field, the image-capable variant is built and the image
						// column is passed to getCenote. Otherwise the text "NULL" is passed in
						// its place.
						if (chart.hasImagen_grafica()) {
							info5 = new ChartIntervalImageInfo(chart.getTitle());
							img_var = chart.getCampo_imagen();
						}
						else {
							info5 = new ChartIntervalInfo(chart.getTitle());
						}
						
						ChartCenote cenote = mapper.getCenote(img_var, cve);
						
						chart_type_5(info5, chart, fields, values, cenote, cve);
						
						chartsinfo.add(info5);
						break;
						
				}
			}
			
			return ResponseFactory.successfulResponse("charts", chartsinfo);
		}
		else {
			return ResponseFactory.unsuccessfulResponse();
		}
	}
	
	/**
	 * Maps 1, 2 and 3 to estatal, municipal and cenote, the names the mapper and getField work
	 * with.
	 */
	private String getLevel(Integer level) {
		String level_str = "";
		
		switch (level) {
			case 1:
				level_str = "estatal";
				break;
			
			case 2:
				level_str = "municipal";
				break;
				
			case 3:
				level_str = "cenote";
				break;
		}
		
		return level_str;
	}
	
	/**
	 * Builds column series. Normally each value row becomes its own series with one point per
	 * field, plus an optional limit line. When var contains prof_agua (the flag is named
	 * total_cenotes here), all rows feed one shared series.
	 */
	private void chart_type_1(ChartCategoriesInfo info, ChartCenotesInfo chart, List<ChartFieldsCenotesInfo> fields, List<Map<String, Object>> values, String id_cenote) {
		String labelY = "";
		
		info.setType("column");
		info.setCategoriesField("name");
		
		List<ChartSerieInfo> series = new ArrayList<ChartSerieInfo>();
		
		boolean total_cenotes = chart.getVar().contains("prof_agua");
		boolean tc_serie = false;
		
		int i = 0;
		
		ChartSerieTypeInfo serie = null;
		List<ChartDataInfo> data = null;
		
		for (Map<String, Object> val : values) {
			String name = "";
			
			// Example: a label_x_chart of 5 with unit m names the series "5 m".
			if (chart.isLabel_x_chart_from_db()) {
				name = val.get("label_x_chart").toString() + " " + chart.getLabel_x_chart_unidad();
			}
			else {
				name = chart.getLabel_x_chart();
			}
			
			// This depends only on fields, so it always yields the first field's Y label. It is
			// reused for the limit series and the y-axis title.
			labelY = getLabelY(fields, id_cenote);
			
			if (total_cenotes) {
				// One shared series and data list for all rows. It is added to series only after
				// the last row.
				if(!tc_serie) {
					serie = new ChartSerieTypeInfo(name, name);
					data = new ArrayList<ChartDataInfo>();
					
					tc_serie = true;
				}
				
				serie.setUnit("m");
			}
			else {
				serie = new ChartSerieTypeInfo(name, name);
				data = new ArrayList<ChartDataInfo>();
				serie.setUnit(labelY);
			}
			
			serie.setType("column");
			
			for (ChartFieldsCenotesInfo field : fields) {
				if (total_cenotes) {
					// In the shared series, each point is labelled from its own row's numero.
					name = getLabelX(field, val.get("numero").toString());
				}
				else {
					name = getLabelX(field, id_cenote);					
				}
				ChartDataYInfo data_val = new ChartDataYInfo(name, name);
				
				Double y_aux = null;
				
				// A missing column makes toString throw NullPointerException, which is caught to
				// plot 0.0. So y_aux is never null and every field adds a point. Non-numeric text
				// throws NumberFormatException out of the method.
				try {
					y_aux = Double.valueOf(val.get(field.getVar()).toString());
				}
				catch (NullPointerException npe) {
					y_aux = 0.00;
				}
				
				data_val.setY(y_aux);
				
				if (y_aux != null) {
					data.add(data_val);
				}
			}
			
			serie.setData(data);
			
			// Per-row series are added on every pass. The shared series is added once, on the last
			// row; with 3 rows that is when i is 2.
			if(!total_cenotes || (total_cenotes && i == (values.size() - 1))) {
				series.add(serie);
			}
			
			i++;
		}
		
		// The limit result is null when no field carries limite_nom127, and then nothing is added.
		serie = getPermissibleLimit(id_cenote, fields, labelY);
		
		if (serie != null) {
			series.add(serie);
		}
		
		info.setSeries(series);
		
		// Under the prof_agua flag, var still contains prof_agua here. So only the y-axis title is
		// set, from the chart definition.
		if (total_cenotes) {
			if(!chart.getVar().contains("prof_agua")) {
				info.setxAxisTitle(getLabelXChart(chart, id_cenote));
			}
			
			info.setyAxisTitle(getLabelYChart(chart, id_cenote));
		}
		else {
			info.setyAxisTitle(labelY);
		}
	}
	
	/**
	 * Builds a red line with one point per field that has a limite_nom127 value, labelled with the
	 * field's X label for id_cenote. Returns null when no field has a limit.
	 */
	private ChartSerieTypeInfo getPermissibleLimit(String id_cenote, List<ChartFieldsCenotesInfo> fields, String labelY) {
		String name = "Límite permisible";
		String type = "line";
		String color = "#ae0000";
		
		ChartSerieTypeColorInfo serie = null;
		
		List<ChartDataInfo> data = new ArrayList<ChartDataInfo>();
		
		for (ChartFieldsCenotesInfo field : fields) {
			String nameField = getLabelX(field, id_cenote);
			ChartDataYInfo data_val = new ChartDataYInfo(nameField, nameField);
			
			if (field.getLimite_nom127() != null) {
				data_val.setY(field.getLimite_nom127());
				data.add(data_val);
			}
		}
		
		if (data.size() > 0) {
			serie = new ChartSerieTypeColorInfo(name, name, type, color);
			
			serie.setUnit(labelY);
			
			serie.setData(data);
		}
		return serie;
	}
	
	/**
	 * An empty or null list gives an empty string.
	 */
	private String getLabelY(List<ChartFieldsCenotesInfo> fields, String id_cenote) {
		if (fields != null && !fields.isEmpty()) {
			ChartFieldsCenotesInfo field = fields.get(0);
			
			return field.isLabel_y_from_db() ? getLabelDB(field.getTabla(), field.getLabel_y(), id_cenote) : field.getLabel_y();
		}
		
		return "";
	}
	
	/**
	 * When flagged, label_x names a column read from the field's table for id_cenote.
	 */
	private String getLabelX(ChartFieldsCenotesInfo field, String id_cenote) {
		return field.isLabel_x_from_db() ? getLabelDB(field.getTabla(), field.getLabel_x(), id_cenote) : field.getLabel_x();
	}
	
	/**
	 * Builds pie series; here total_cenotes really tests total_cenotes. In that case all rows feed
	 * one shared series, and each slice is labelled from the row's cve_ent (key "00") or cve_mun.
	 * Otherwise each row is its own series labelled for id_cenote.
	 */
	private void chart_type_4(ChartInfo info, ChartCenotesInfo chart, List<ChartFieldsCenotesInfo> fields, List<Map<String, Object>> values, String id_cenote) {
		String name;
		
		info.setType("pie");
		
		List<ChartSerieInfo> series = new ArrayList<ChartSerieInfo>();
		
		boolean total_cenotes = chart.getVar().contains("total_cenotes");
		boolean tc_serie = false;
		int i = 0;
		
		ChartSerieInfo serie = null;
		List<ChartDataInfo> data = null;
		
		for (Map<String, Object> val : values) {
			name = chart.getTitle();
			
			if (total_cenotes) {
				if(!tc_serie) {
					serie = new ChartSerieInfo(name);
					data = new ArrayList<ChartDataInfo>();
					
					tc_serie = true;
				}
			}
			else {
				serie = new ChartSerieInfo(name);
				data = new ArrayList<ChartDataInfo>();
			}
			
			for (ChartFieldsCenotesInfo field : fields) {
				if (total_cenotes) {
					if (id_cenote.equals("00")) {
						name = getLabelX(field, val.get("cve_ent").toString());
					}
					else {
						name = getLabelX(field, val.get("cve_mun").toString());
					}
				}
				else {
					name = getLabelX(field, id_cenote);
				}
				
				ChartDataYInfo data_val = new ChartDataYInfo(name, name);
				
				Double y_aux = null;
				
				try {
					y_aux = Double.valueOf(val.get(field.getVar()).toString());
				}
				catch (NullPointerException npe) {
					y_aux = 0.00;
				}
				
				data_val.setY(y_aux);
				
				// Unlike bars, missing values (caught as 0.0) and values not above zero add no
				// slice.
				if (y_aux != null && y_aux > 0.00) {
					data.add(data_val);
				}
			}
			
			serie.setData(data);
			
			if (!total_cenotes || (total_cenotes && i == (values.size() -1))) {
				series.add(serie);
			}
			
			i++;
		}
		
		info.setSeries(series);
	}
	
	/**
	 * Builds one line series named after the cenote. Each row and each field with a value gives a
	 * point, with x taken from the row's prof. Axis titles and intervals are crossed: the x axis
	 * takes the chart's Y settings and the y axis its X ones.
	 */
	private void chart_type_5(ChartIntervalInfo info, ChartCenotesInfo chart, List<ChartFieldsCenotesInfo> fields, List<Map<String, Object>> values, ChartCenote cenote, String id_cenote) {
		info.setType("line");
		
		List<ChartSerieInfo> series = new ArrayList<ChartSerieInfo>();
		
		String name;
		
		name = cenote.getNombre();
		
		ChartSerieInfo serie = new ChartSerieDescUnitInfo(name, name);
		
		List<ChartDataInfo> data = new ArrayList<ChartDataInfo>();
		
		for (Map<String, Object> val : values) {
			for (ChartFieldsCenotesInfo field : fields) {
				// A field with no value at this depth gives no point.
				if (val.get(field.getVar()) == null) {
					continue;
				}
				
				ChartDataXYInfo data_val = new ChartDataXYInfo();
				
				data_val.setY(Double.valueOf(val.get(field.getVar()).toString()));
				data_val.setX(Double.valueOf(val.get("prof").toString()));
				
				data.add(data_val);
			}
			
			// The same list is set on every pass; with no rows, setData is never called.
			serie.setData(data);
		}
		
		series.add(serie);
		
		info.setSeries(series);
		
		info.setxAxisTitle(getLabelYChart(chart, id_cenote));
		info.setyAxisTitle(getLabelXChart(chart, id_cenote));
		
		info.setxInterval(chart.getIntervalo_y());
		info.setyInterval(chart.getIntervalo_x());
		
		// The cast relies on chart() creating ChartIntervalImageInfo under the same
		// hasImagen_grafica condition.
		if (chart.hasImagen_grafica() && cenote.getImg() != null) {
			((ChartIntervalImageInfo)info).setImage(cenote.getImg());
		}
	}
	
	private String getLabelXChart(ChartCenotesInfo chart, String id_cenote) {
		return chart.isLabel_x_chart_from_db() ? getLabelDB(chart.getTabla(), chart.getLabel_x_chart(), id_cenote) : chart.getLabel_x_chart();
	}
	
	private String getLabelYChart(ChartCenotesInfo chart, String id_cenote) {
		return chart.isLabel_y_chart_from_db() ? getLabelDB(chart.getTabla(), chart.getLabel_y_chart(), id_cenote) : chart.getLabel_y_chart();
	}
	
	/**
	 * An estatal totals chart gets one field built in memory rather than queried. Its var and
	 * tabla are total_cenotes_ent with label column nom_ent for key "00", and total_cenotes_mun
	 * with nom_mun otherwise.
	 */
	private List<ChartFieldsCenotesInfo> fields(String cve, ChartCenotesInfo chart, String level) {
		List<ChartFieldsCenotesInfo> fields;
		ChartFieldsCenotesInfo field;
		
		//Condición especial, en caso de que sea estatal y sea totales
		if (level.equals("estatal") && chart.getVar().contains("total_cenotes")) {
			fields = new ArrayList<ChartFieldsCenotesInfo>();
			field = new ChartFieldsCenotesInfo();
			
			if(cve.equals("00")) {
				field.setId(1);
				field.setVar("total_cenotes_ent");
				field.setTabla("total_cenotes_ent");
				field.setLabel_x("nom_ent");
				
				field.setLabel_x_from_db(true);
				field.setLabel_y_from_db(false);
			}
			else {
				field.setId(1);
				field.setVar("total_cenotes_mun");
				field.setTabla("total_cenotes_mun");
				field.setLabel_x("nom_mun");
				
				field.setLabel_x_from_db(true);
				field.setLabel_y_from_db(false);
			}
			
			fields.add(field);
		}
		else {
			fields = mapper.getFieldsInfo(cve, chart.getId_chart(), chart.getOrder_chart(), level);
		}
		
		return fields;
	}
	
	/**
	 * Rewrites var to the columns to select and sets the field passed as filter column, left null
	 * when there is none. For totals, key "00" selects cve_ent and total_cenotes_ent with field
	 * null; other keys filter on cve_ent. For prof_agua, rows are sorted by the second column,
	 * prof_agua. For other charts, key "00" sums each listed column.
	 */
	private List<Map<String, Object>> values(String cve, ChartCenotesInfo chart) {
		String field = null;
		String orderby = "";
		
		if (chart.getVar().contains("total_cenotes")) {
			if (cve.equals("00")) {
				chart.setVar("cve_ent, total_cenotes_ent");
				chart.setTabla("total_cenotes_ent");
			}
			else {
				chart.setVar("cve_mun, total_cenotes_mun");
				chart.setTabla("total_cenotes_mun");
				field = "cve_ent";
			}
		}
		else if(chart.getVar().contains("prof_agua")) {
			if (!cve.equals("00")) {
				field = getField(chart.getLevel());				
			}
			
			chart.setVar("numero, prof_agua");
			orderby = "ORDER BY 2 ASC";
		}
		else {
			if (cve.equals("00")) {
				String sum_var = setSUMfields(chart);
				
				chart.setVar(sum_var);
			}
			else {
				field = getField(chart.getTabla());
			}
		}
		
		return mapper.getValues(cve, chart, field, orderby);
	}
	
	/**
	 * Example: "a,b" gives "SUM(a) a, SUM(b) b" once the final ", " is cut. Parts are not trimmed.
	 */
	private String setSUMfields(ChartCenotesInfo chart) {
		String[] var = chart.getVar().split(",");
		String sum_var = "";
		
		for (int i = 0; i < var.length; i++) {
			sum_var += "SUM(" + var[i] + ") " + var[i] + ", ";
		}
		
		sum_var = sum_var.substring(0, sum_var.length() - 2);
		return sum_var;
	}
	
	/**
	 * Example: table total_cenotes_mun filters on cve_mun; any unlisted table filters on numero.
	 */
	private String getLabelDB(String table, String field, String id) {
		String field_filter = getField(table);
		
		return mapper.getLabelDB(table, field, id, field_filter);
	}
	
	/**
	 * Level names and totals table names map to the same key column.
	 */
	private String getField(String label) {
		String field;
		
		switch (label) {
			case "total_cenotes_ent":
			case "estatal":
				field = "cve_ent";
				break;
			
			case "total_cenotes_mun":
			case "municipal":
				field = "cve_mun";
				break;
			
			default:
				field = "numero";
				break;
		}
		
		return field;
	}
}
