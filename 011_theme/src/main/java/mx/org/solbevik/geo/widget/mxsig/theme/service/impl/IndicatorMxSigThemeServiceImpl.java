/*
 * Loads indicator rows for a table alias and decorates them. findIndicator selects the indicators
 * and attaches filter field/value pairs when the table declares filters. When a cvegeo is given
 * and the first row is themed, it also marks each row enabled by matching its variable against
 * rows of the alias + "_enabled" table. getId runs the same indicator query with the level and
 * variable written into the SQL text, and returns the first row or an empty map. All queries share
 * the injected mapper and depend on the connection info set just before them.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.service.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.common.sql.creator.ParameterizedSqlCreator;
import mx.org.solbevik.geo.map.common.sql.creator.SqlCreator;
import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.connection.mapper.GenericMapper;
import mx.org.solbevik.geo.map.xml.exception.InvalidProjectException;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.map.xml.model.Filter;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.map.xml.model.TableFilters;
import mx.org.solbevik.geo.widget.mxsig.theme.service.IndicatorMxSigThemeService;
import mx.org.solbevik.geo.widget.mxsig.theme.sql.creator.FiltersSqlCreator;
import mx.org.solbevik.geo.widget.mxsig.theme.sql.creator.IndicatorSqlCreator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IndicatorMxSigThemeServiceImpl implements IndicatorMxSigThemeService{


	private final String DEFAULT_TABLE = "c100";
	
	@Autowired
	ServerData serverData;
	
	
	@Autowired
	GenericMapper<Map<String, Object>> mapper;
	
	
	@Override
	public List<Map<String, Object>> findIndicator(int id, String alias, int level, String cvegeo) throws Exception {
		Table table = serverData.findTable(alias, "mdm6");
		ConnectionContextHolder.setConnectionInfo(alias, "mdm6");
		
		ParameterizedSqlCreator<Boolean> sql = new IndicatorSqlCreator(table, id, level);
		List<Map<String, Object>> indicators = mapper.select(sql.getSql(false));
		// Filters are fetched and merged only when the table declares at least one filter.
		// Otherwise rows get no "filters" key.
		if(table.getFilters()!=null && table.getFilters().size()>0) {
			List<Map<String, Object> >filters = findFilters(table , id, level);
			indicators = addFilters(indicators, filters, table.getFilters());
		}
		
		// Enabling is skipped for a null or empty cvegeo, or when isThemed finds the first row not
		// themed. In those cases rows get no "enabled" key.
		if (cvegeo !=null && !cvegeo.isEmpty()&& isThemed(indicators)) {
			Table tableIndicatorsEnabled = serverData.findTable(alias +"_enabled", "mdm6");
			// Rows are marked only when the returned table's alias equals the requested one
			// exactly.
			if(tableIndicatorsEnabled!=null && tableIndicatorsEnabled.getAlias().equals(alias +"_enabled")) {
				sql = new IndicatorSqlCreator(tableIndicatorsEnabled, id, level);
				// The ${cvegeo} placeholder is substituted into the SQL text rather than bound, so
				// cvegeo 09 becomes '09'.
				String sqlQuery = sql.getSql(false);
				// quotes are doubled so the value stays a SQL string literal
				sqlQuery=sqlQuery.replace("${cvegeo}",  "'"+cvegeo.replace("'", "''")+"'");
				List<Map<String, Object>> enabledIndicators = mapper.select(sqlQuery);
				 
				
				for (Map<String, Object> indicator : indicators) {
					// Each row needs non-null "variable" and "subcat" values, since toString on a
					// missing key throws NullPointerException.
					String indicatorVariable = indicator.get("variable").toString();					
					
					// a subcategory is enabled whether or not the query returned rows
					boolean enabled = Boolean.parseBoolean(indicator.get("subcat").toString());
					
					// TODO Revisar si no habia alguna manera mas eficiente de tratar esto
					for (Map<String, Object> enabledIndicator : enabledIndicators) {
						String enabledIndicatorVariable = enabledIndicator.get("variable").toString();
						
						// The scan stops at the first enabled row with an equal variable. For
						// example, variable "pob" matches an enabled row "pob".
						if(Boolean.parseBoolean(indicator.get("subcat").toString())||indicatorVariable.equals(enabledIndicatorVariable)) {
							enabled = true;
							break;
						}
					}
					
					// Every row gets a Boolean "enabled" here. It is false only when the row is
					// not a subcategory and no enabled variable matched.
					indicator.put("enabled",enabled);
					
				}
			}
		}
		
		return indicators;
		
	}

	/**
	 * Only the first row's "theme" value decides. A null list, an empty list or a missing key
	 * gives false, and Boolean.parseBoolean treats anything other than "true" (in any case) as
	 * false.
	 */
	private boolean isThemed(List<Map<String, Object>> indicators) {
		boolean theme = false;
		if (indicators != null && !indicators.isEmpty()) {
			Map<String, Object> indicator = indicators.get(0);
			if (indicator.get("theme") != null)
				theme = Boolean.parseBoolean((indicator.get("theme")).toString());
		}
		return theme;
	}
	
	private List<Map<String, Object>> findFilters(Table table, int id, int level)
			throws InvalidProjectException, TableNotFoundException, Exception {
			// Connection info is switched to DEFAULT_TABLE before the filter query runs.
			ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
		SqlCreator sql = new FiltersSqlCreator(table, id, level);
		return mapper.select(sql.getSql());
	}
	
	/**
	 * Filter rows are paired with indicator rows by position: filters row i feeds indicator i. So
	 * filters needs at least as many rows as indicators, in the same order.
	 */
	private List<Map<String, Object>>addFilters(List<Map<String, Object>>indicators,List<Map<String, Object>>filters, TableFilters tFilters){
		for (int i = 0; i < indicators.size(); i++) {
			List<Map<String, Object>> valFilters = getValues(tFilters,filters.get(i));
			if(valFilters!=null) {
				indicators.get(i).put("filters", valFilters);
			}
		}
		return indicators;
	} 
	
	/**
	 * Each declared Filter names two keys of the filter row: getField() is the key holding the
	 * field name, and getValue() the key holding its value. For example, filter (f1, v1) on row
	 * {f1: "sexo", v1: "M"} yields {field: "sexo", value: "M"}. Pairs with either cell null are
	 * dropped, so the list can be empty.
	 */
	private List<Map<String, Object>> getValues(TableFilters tFilters, Map<String, Object> filters) {
		if(filters==null)
			return null;
		
		List<Map<String, Object> > values = new ArrayList<Map<String, Object> >();
		
		for (Filter f : tFilters) {
			Object fieldValue = filters.get(f.getField());
			Object valueValue = filters.get(f.getValue());
			String field = fieldValue != null ? fieldValue.toString() : null;
			String value = valueValue != null ? valueValue.toString() : null;
			
			if (field != null && value !=null) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("field", field);
			map.put("value", value);
			values.add(map);
			}
		}
		
		return values;
	}


	@Override
	public Map<String, Object> getId(String alias, int level, String variable) throws Exception {
		Table table = serverData.findTable(alias, "mdm6");
		ConnectionContextHolder.setConnectionInfo(alias, "mdm6");
		
		List<Map<String, Object>> indicators = null;
		// Id 0 is passed here. The row is picked by the variable and level placed into the SQL
		// text below.
		ParameterizedSqlCreator<Boolean> sqlCreator = new IndicatorSqlCreator(table, 0 , level);
		String sql = sqlCreator.getSql(false);
		// When the creator yields null or empty SQL, no query runs and the empty map is returned.
		if (sql != null && !sql.isEmpty()) {
			sql = sql.replace("${level}", String.valueOf(level));
			// String.valueOf turns a null variable into the literal 'null'.
			sql =sql.replace("#{variable}", "'"+ String.valueOf(variable).replace("'", "''")+ "'");
			indicators = mapper.select(sql);
		}
		
		if (indicators != null && !indicators.isEmpty()) {
			return indicators.get(0);
		}
		
		// Collections.emptyMap is immutable, so callers cannot add keys to a not-found result.
		return Collections.emptyMap();
	}

}
