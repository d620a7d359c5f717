/*
 * Builds a label response for one geographic id by looking up the table behind the request alias
 * and then collecting indicator values in one of two ways. When the table reports a special
 * hierarchy, a summary row from the mapper selects one of five tree builders, each returning a
 * single root node whose children are groups of value leaves. Otherwise reference rows are fetched
 * for a level and parent id, grouped into nested maps, and expanded by recursing on each row's id.
 * Both paths end in getResponse, which adds general and property data for the same id. getLabel
 * sets the connection context before its first table lookup.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.service.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.xml.exception.InvalidProjectException;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.map.xml.model.Field;
import mx.org.solbevik.geo.map.xml.model.Filter;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.map.xml.model.TableFields;
import mx.org.solbevik.geo.widget.mxsig.theme.domain.LabelInfo;
import mx.org.solbevik.geo.widget.mxsig.theme.domain.TablesInfo;
import mx.org.solbevik.geo.widget.mxsig.theme.mapper.LabelMxSigThemeMapper;
import mx.org.solbevik.geo.widget.mxsig.theme.model.GeneralIndicatorData;
import mx.org.solbevik.geo.widget.mxsig.theme.model.IndicatorInfo;
import mx.org.solbevik.geo.widget.mxsig.theme.model.IndicatorTreeBasicData;
import mx.org.solbevik.geo.widget.mxsig.theme.model.IndicatorTreeChildData;
import mx.org.solbevik.geo.widget.mxsig.theme.model.IndicatorTreeValueAndNoteData;
import mx.org.solbevik.geo.widget.mxsig.theme.model.IndicatorTreeValueData;
import mx.org.solbevik.geo.widget.mxsig.theme.model.NegativeValues;
import mx.org.solbevik.geo.widget.mxsig.theme.service.LabelSubLevelsMxSigThemeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LabelSubLevelsMxSigThemeServiceImpl implements LabelSubLevelsMxSigThemeService {
	
	/**
	 * Runs every query in this class; the table names and filter fragments built here are passed
	 * to it as text.
	 */
	@Autowired
	private LabelMxSigThemeMapper mapper;
	
	private static final String DEFAULT_TABLE = "c100";
	/**
	 * Project name used for the connection context and for every table lookup in this class.
	 */
	private static final String DEFAULT_PROJECT = "mdm6";
	
	/**
	 * Resolves an alias and project to a Table carrying schema, name, fields, filters and the
	 * special-hierarchy flag.
	 */
	@Autowired
	ServerData serverData;
	
	/**
	 * Sets the connection context before findTable, then builds the qualified name as schema dot
	 * name, so schema geo and name estados give geo.estados. Lookup exceptions propagate to the
	 * caller unchanged.
	 */
	@Override
	public Object getLabel(LabelInfo info) throws InvalidProjectException, TableNotFoundException, Exception {
		
		ConnectionContextHolder.setConnectionInfo(info.getAlias(), DEFAULT_PROJECT);
		Table table = this.serverData.findTable(info.getAlias(), DEFAULT_PROJECT);
		String schemaName = table.getSchema() + "." + table.getName();
		
		if(table.hasSpecialHierarchy()) {
			return this.specialHierarchy(info, table, schemaName);
		}
		
		return this.genericHierarchy(info, table, schemaName);
		
	}
	
	/**
	 * Returns only the qualified schema.name string of a looked-up table; the Table itself is
	 * discarded.
	 */
	private String getTable(String name, String project) throws InvalidProjectException, TableNotFoundException {
		
		Table table = this.serverData.findTable(name, project);
		return table.getSchema() + "." + table.getName();
		
	}
	
	/**
	 * All four table lookups run before any query, so a missing indicators, descripcion or
	 * _complemento table fails the request with the lookup's exception even on branches that never
	 * read that table.
	 */
	private Object specialHierarchy(LabelInfo info, Table table, String schemaName) throws Exception {
		
		TablesInfo tables = new TablesInfo(
						 	 schemaName,
						 	 getTable(info.getAliasIndicators(), DEFAULT_PROJECT),
						 	 getTable("descripcion", DEFAULT_PROJECT),
						 	 getTable(info.getAliasIndicators() + "_complemento", DEFAULT_PROJECT)
						);
		
		// Summary row for the requested level and variable; its fields decide which builder runs
		// and supply the root label and the var/desc pairs used below.
		GeneralIndicatorData general = this.mapper.getGeneralData(
				 tables.getDatasheetTable(), 
				 tables.getIndicatorsTable(),
				 tables.getComplementsTable(), 
				 info.getLevel(), 
				 info.getVariable()
				);
		
		
		// The tests are ordered and the first match wins: a non-blank suffix beats everything, so,
		// for example, categ3 of 2 with an empty short description and cat2_tot of 3 goes to
		// getIndicatorsByParent, not getIndicators.
		IndicatorTreeChildData indicatorTree = null;
		if(general.getCve_sufijo() != null && !general.getCve_sufijo().trim().isEmpty()) {
			indicatorTree = this.getIndicatorsBySuffix(info, tables, general);
		} else if(general.getCateg3() == 2 && (general.getDesc_corta3() == null || general.getDesc_corta3().isEmpty())) {
			indicatorTree = this.getIndicatorsByParent(info, tables, general);
		} else if(general.getCat2_tot() > 1) {
			indicatorTree = this.getIndicators(info, tables, general);
		} else if(general.hasComplement()) {
			indicatorTree = this.getIndicatorsWithComplements(info, tables, general);
		} else {
			indicatorTree = this.getUniqueIndicatorByExactVariable(info, tables, general);
		}
			
		// The single root is wrapped in a list, and an empty filter string means the general and
		// property queries get no extra condition.
		return this.getResponse(table, info.getId(), info.getLevel(), "", Arrays.asList(indicatorTree));
		
	}
	
	/**
	 * Keeps the indicator order and any duplicates; an empty input gives an empty, mutable list.
	 */
	private List<String> getVariables(List<IndicatorInfo> indicators){
		
		List<String> variables = new ArrayList<String>();
		for(IndicatorInfo indicator : indicators) {
			variables.add(indicator.getVariable());
		}
		return variables;
		
	}
	
	/**
	 * Each sibling of cat2 under cat1 becomes one group holding its own children's values, costing
	 * two queries per sibling. The children of cat2 that carry the summary's suffix are added last
	 * as a group labelled with var1 and desc1, the same pair as the root.
	 */
	private IndicatorTreeChildData getIndicatorsBySuffix(LabelInfo info, TablesInfo tables, GeneralIndicatorData general) {
		
		List<IndicatorTreeBasicData> childrenList = new ArrayList<IndicatorTreeBasicData>();
		
		String idRef = "id";
		
		// Fragments begin with and so concatenated pieces stay a chain of conditions; cat1 4 and
		// cat2 9 give and superior = 4 and id != 9.
		String filters = " and superior = " + general.getCat1() + " and id != " + general.getCat2();
		
		List<IndicatorInfo> indicatorsMain = this.mapper.getIndicators(
				tables.getDatasheetTable(), 
				info.getLevel(), 
				idRef,
				filters
			);
		
		for(IndicatorInfo father : indicatorsMain) {
			filters = " and superior = " + father.getId();
			List<IndicatorInfo> indicators = this.mapper.getIndicators(
						tables.getDatasheetTable(), 
						info.getLevel(), 
						idRef,
						filters
					);
			List<String> variables = getVariables(indicators);
			// The empty last argument adds no extra filter to the data query.
			Map<String, Object> values = this.mapper.getData(variables, tables.getDataTable(), info.getId(), "");
			childrenList = setTreeValue(childrenList, indicators, values, father.getVariable(), father.getDesc());
		}
		
		// The suffix value is placed inside single quotes as a string literal in this fragment.
		filters = " and superior = " + general.getCat2() + " and cve_sufijo = '" + general.getCve_sufijo() + "'";
		
		indicatorsMain = this.mapper.getIndicators(
				tables.getDatasheetTable(), 
				info.getLevel(), 
				idRef,
				filters
			);
		List<String> variables = getVariables(indicatorsMain);
		Map<String, Object> values = this.mapper.getData(variables, tables.getDataTable(), info.getId(), "");
		
		childrenList = setTreeValue(childrenList, indicatorsMain, values, general.getVar1(), general.getDesc1());
		
		return new IndicatorTreeChildData(general.getVar1(), general.getDesc1(), childrenList);
	}
	
	/**
	 * Produces one group, labelled var2 and desc2, holding the children of cat2, with a single
	 * indicator query and a single data query.
	 */
	private IndicatorTreeChildData getIndicatorsByParent(LabelInfo info, TablesInfo tables, GeneralIndicatorData general) {
		
		List<IndicatorTreeBasicData> childrenList = new ArrayList<IndicatorTreeBasicData>();
		
		String idRef = "id";
		
		String filters = " and superior = " + general.getCat2();
		
		List<IndicatorInfo> indicators = this.mapper.getIndicators(
					tables.getDatasheetTable(), 
					info.getLevel(), 
					idRef,
					filters
				);
		List<String> variables = getVariables(indicators);
		Map<String, Object> values = this.mapper.getData(variables, tables.getDataTable(), info.getId(), "");
		childrenList = setTreeValue(childrenList, indicators, values, general.getVar2(), general.getDesc2());
		
		return new IndicatorTreeChildData(general.getVar1(), general.getDesc1(), childrenList);
	}
	
	/**
	 * Each child of cat1 becomes a group. For the cat2 child, a null suffix shows only the exact
	 * variable var3 from the summary row, while a blank suffix shows all children of cat2.
	 */
	private IndicatorTreeChildData getIndicators(LabelInfo info, TablesInfo tables, GeneralIndicatorData general) {
		
		List<IndicatorTreeBasicData> childrenList = new ArrayList<IndicatorTreeBasicData>();
		
		// Shared across loop iterations: the null-suffix branch appends var3 to whatever list the
		// previous father left, so that data query may fetch extra variables, which setTreeValue
		// ignores because it reads only the current indicators.
		List<String> variables = new ArrayList<String>();
		String idRef = "id";
		String filters = " and superior = " + general.getCat1();
		
		List<IndicatorInfo> indicatorsMain = this.mapper.getIndicators(
					tables.getDatasheetTable(), 
					info.getLevel(), 
					idRef,
					filters
				);
		
		for(IndicatorInfo father : indicatorsMain) {
			List<IndicatorInfo> indicators = null;
			// The father whose id equals cat2 is the branch containing the requested variable, so
			// it is treated differently from its siblings.
			if(father.getId() == general.getCat2()) {
				if(general.getCve_sufijo() == null) {
					indicators = Arrays.asList(new IndicatorInfo(general.getCat3(), general.getDesc3(), general.getVar3(), general.getNote()));
					variables.add(general.getVar3());
				} else if(general.getCve_sufijo().trim().isEmpty()){
					filters = " and superior = " + father.getId();
					indicators = this.mapper.getIndicators(
							tables.getDatasheetTable(), 
							info.getLevel(), 
							idRef,
							filters
						);
					variables = getVariables(indicators);
				}
			} else {
				filters = " and superior = " + father.getId();
				indicators = this.mapper.getIndicators(
						tables.getDatasheetTable(), 
						info.getLevel(), 
						idRef,
						filters
					);
				variables = getVariables(indicators);
			}
			
			Map<String, Object> values = this.mapper.getData(variables, tables.getDataTable(), info.getId(), "");
			childrenList = setTreeValue(childrenList, indicators, values, father.getVariable(), father.getDesc());
			
		}
		
		return new IndicatorTreeChildData(general.getVar1(), general.getDesc1(), childrenList);
		
	}
	
	/**
	 * Reads rows from the complements table whose variable_principal equals var3, passing an idRef
	 * of 0 instead of the id used for the other tables, and shows them as one group labelled var2
	 * and desc2.
	 */
	private IndicatorTreeChildData getIndicatorsWithComplements(LabelInfo info, TablesInfo tables, GeneralIndicatorData general) {
		
		List<IndicatorTreeBasicData> childrenList = new ArrayList<IndicatorTreeBasicData>();
		
		List<String> variables = new ArrayList<String>();
		String idRef = "0";
		String filters = " and variable_principal = '" + general.getVar3() + "'";
		
		List<IndicatorInfo> indicators = this.mapper.getIndicators(
				tables.getComplementsTable(), 
				info.getLevel(), 
				idRef,
				filters
			);
		
		variables = getVariables(indicators);
		
		Map<String, Object> values = this.mapper.getData(variables, tables.getDataTable(), info.getId(), "");
		childrenList = setTreeValue(childrenList, indicators, values, general.getVar2(), general.getDesc2());
		
		
		return new IndicatorTreeChildData(general.getVar1(), general.getDesc1(), childrenList);
		
	}
	
	/**
	 * Needs no indicator query: the single leaf is built from the summary row's cat3, desc3, var3
	 * and note, with one data query for var3.
	 */
	private IndicatorTreeChildData getUniqueIndicatorByExactVariable(LabelInfo info, TablesInfo tables, GeneralIndicatorData general) {
		
		List<IndicatorTreeBasicData> childrenList = new ArrayList<IndicatorTreeBasicData>();
		
		List<String> variables = new ArrayList<String>();
		
		List<IndicatorInfo> indicators = Arrays.asList(new IndicatorInfo(general.getCat3(), general.getDesc3(), general.getVar3(), general.getNote()));
		variables.add(general.getVar3());
		
		Map<String, Object> values = this.mapper.getData(variables, tables.getDataTable(), info.getId(), "");
		childrenList = setTreeValue(childrenList, indicators, values, general.getVar2(), general.getDesc2());
		
		return new IndicatorTreeChildData(general.getVar1(), general.getDesc1(), childrenList);
		
	}
	
	/**
	 * Appends one group node to the given list and returns that same list, so callers accumulate
	 * groups in call order. Leaves are made only for variables with a non-null value; with
	 * indicators a, b, c and values a=5, b=null, only a appears. A null values map still adds the
	 * group, with no leaves.
	 */
	private List<IndicatorTreeBasicData> setTreeValue(List<IndicatorTreeBasicData> childrenList, List<IndicatorInfo> indicators, Map<String, Object> values, String variable, String label){
		
		List<IndicatorTreeBasicData> childlist = new ArrayList<IndicatorTreeBasicData>();
		
		if(values != null) {
			for(IndicatorInfo indicator : indicators) {
				if(values.get(indicator.getVariable()) != null) { 
					IndicatorTreeBasicData indicatorBasicData;
					if(indicator.getNote() != null && !indicator.getNote().isEmpty()) {
						// A non-empty note selects the value-and-note leaf type; a null or empty
						// note gives a plain value leaf.
						indicatorBasicData = new IndicatorTreeValueAndNoteData(indicator.getVariable(), indicator.getDesc(),  values.get(indicator.getVariable()), indicator.getNote());
					} else {
						indicatorBasicData = new IndicatorTreeValueData(indicator.getVariable(), indicator.getDesc(),  values.get(indicator.getVariable()));
					}
					childlist.add(indicatorBasicData);
				}
			}
		}
		childrenList.add(new IndicatorTreeChildData(variable, label, childlist));
		return childrenList;
		
	}
	
	/**
	 * Runs two more mapper queries for the same id and filter text and returns a success response
	 * with indicators, general and properties fields.
	 */
	private Object getResponse(Table table, String cvegeo, int level, String filterFields, Object indicators) {
		List<Map<String, Object>> general = getGeneral(table, cvegeo, level, filterFields);
        Map<String, Object> properties = getProperties(table, cvegeo, level, filterFields);
        return ResponseFactory.successfulResponse()
                .addField("indicators", indicators)
                .addField("general", general)
                .addField("properties", properties);
	}
	
	/**
	 * The indicators table's configured filters drive grouping and the recursive child queries,
	 * while the request's own filters become SQL text applied only to the general and property
	 * queries.
	 */
	private Object genericHierarchy(LabelInfo info, Table table, String schemaName) throws Exception {
		
		Table tableIndicators = this.serverData.findTable(info.getAliasIndicators(), DEFAULT_PROJECT);
        String schemaNameIndicators = tableIndicators.getSchema() + "." + tableIndicators.getName();
        List<Filter> filters = tableIndicators.getFilters().getFilters();
        
        int level = info.getLevel();
		int higher = info.getHigher();
        String cvegeo = info.getId();
        String filterFields = filterFields(info.getFilters());
        //1. Obtener tabla de indicadores
        List<Map<String, Object>> indicators = getIndicators(schemaNameIndicators, schemaName, cvegeo, level, higher, filters);
        
        // getIndicators yields null only when the mapper returns no reference list at all, which
        // maps to an unsuccessful response.
        if(indicators == null) 
        	return ResponseFactory.unsuccessfulResponse("select a level or id valid");
        
        return getResponse(table, cvegeo, level, filterFields, indicators);
		
	}
	
	/**
	 * Called recursively through getChild with each row's id as the next higher value, so the
	 * result nests one level per parent link. Because getData always returns a map, grouping
	 * always runs once reference rows exist, and the result is null only when the reference query
	 * returns null.
	 */
	private List<Map<String, Object>> getIndicators(String tableIndicators, String table, String cvegeo, int level, int higher, List<Filter> filters) throws Exception {
        List<Map<String, Object>> referenceIndicators = mapper.getIndicatorsReference(tableIndicators, level, higher, filters);
        if (referenceIndicators == null) {
            return null;
        }
        List<Map<String, Object>> indicators = null;
        Map<String, Object> fieldsWithFilter = fieldWithFilter(referenceIndicators, filters);
        Map<String, Object> map = getData(fieldsWithFilter, table, cvegeo);
        if (map != null) {
            indicators = groupIndicators(tableIndicators, table, cvegeo, level, filters, map, referenceIndicators);
        }
        return indicators;
    }

	/**
	 * Issues one data query per filter group and merges the results, with later groups overwriting
	 * any equal key. The table argument must be schema.name, since it is split at the first dot
	 * into schema and table for the field check; geo.estados gives geo and estados.
	 */
	private Map<String, Object> getData(Map<String, Object> fieldsWithFilter, String table, String cvegeo) {
        Map<String, Object> data = new HashMap<>();
        for(Map.Entry entry : fieldsWithFilter.entrySet()) {
            Map<String, Object> group = (Map<String, Object>) entry.getValue();
            List<String> fields = (List<String>) group.get("fields");
            String filter = (String) group.get("filter");
            // Groups with no fields are skipped, so no query runs for them.
            if(!fields.isEmpty()) {
                //Es necesario validar existencia de campo
                fields = mapper.getExistingFields(table.substring(0, table.indexOf(".")), table.substring(table.indexOf(".") + 1), fields);
                Map<String, Object> d = mapper.getData(fields, table, cvegeo, filter);
                if(d != null) {
                    for(Map.Entry e : d.entrySet()) {
                        data.put(e.getKey().toString(), e.getValue());
                    }
                }
            }
        }
        return data;
    }
	
	/**
	 * Turns each column of the general row into a label/value pair in the map's iteration order,
	 * renaming the cvegeo key to a readable label.
	 */
	private List<Map<String, Object>> getGeneral(Table table, String cvegeo, int level, String filterFields) {
        String schemaName = table.getSchema() + "." + table.getName();
        TableFields tableFields = table.getFields();
        List<Field> fields = tableFields.getFields();
        Map<String, Object> data = mapper.getGeneral(fields, schemaName, cvegeo, filterFields);
        List<Map<String, Object>> general = new ArrayList<>(); 
        for(Map.Entry<String, Object> entry : data.entrySet()) {
            Map<String, Object> item = new HashMap<>();
            String label = entry.getKey(); 
            if(label.equals("cvegeo")) {
                label = "Clave Geoestadística";
            }
            item.put("label", label);
            item.put("value", entry.getValue());
            general.add(item);
        }
        return general;
    }
	
	/**
	 * Uses the same field list and filter as getGeneral but returns the mapper's row unchanged.
	 */
	private Map<String, Object> getProperties(Table table, String cvegeo, int level, String filterFields) {
        String schemaName = table.getSchema() + "." + table.getName();
        TableFields tableFields = table.getFields();
        List<Field> fields = tableFields.getFields();
        return mapper.getProperties(fields, schemaName, cvegeo, filterFields);
    }
	
	/**
	 * Groups reference rows by their indicator text; the LinkedHashMap keeps first-seen order.
	 * Rows A/12/first and A/13/second form one group A with two children. A null id becomes 0 as
	 * the parent id for the child lookup.
	 */
	private List<Map<String, Object>> groupIndicators(String tableIndicators, String table, String cvegeo, int level, List<Filter> filters, Map<String, Object> indicators, List<Map<String, Object>> referenceIndicators) throws Exception {
        Map<String, Object> groups = new LinkedHashMap<String, Object>();
        for (Map<String, Object> referenceIndicator : referenceIndicators) {
            int higher = referenceIndicator.get("id") != null ? Integer.parseInt(referenceIndicator.get("id").toString()) : 0;
            String field = (String) referenceIndicator.get("field");
            String indicator = (String) referenceIndicator.get("indicator");
            LinkedHashMap<String, Object> labelIndicator = getIndicator(groups, referenceIndicator, indicators, indicator);
            List<LinkedHashMap<String, Object>> childList = (List<LinkedHashMap<String, Object>>) labelIndicator.get("childlist");

            String description = (String) referenceIndicator.get("description");
            // Children that getChild returns as null or marks for removal are left out of the
            // group.
            LinkedHashMap<String, Object> child = getChild(tableIndicators, table, cvegeo, level, filters, indicators, description, field, higher);
            if(child != null && !child.containsKey("remove")) {
                childList.add(child);
            }

            labelIndicator.put("childlist", childList);
            groups.put(indicator, labelIndicator);
        }
        return generateList(groups);
    }
	
	/**
	 * Returns the existing group for this indicator or a new one holding field and label, plus a
	 * value only when tematico is set and a value is found. The tematico entry must be non-null
	 * for the unboxing to succeed, and groupIndicators is the one that stores a new group in the
	 * map.
	 */
	private LinkedHashMap<String, Object> getIndicator(Map<String, Object> groups, Map<String, Object> referenceIndicator, Map<String, Object> indicators, String indicator) {
        String fieldIndicator = (String)referenceIndicator.get("field_indicator");

        LinkedHashMap<String, Object> labelIndicator = (LinkedHashMap<String, Object>) groups.get(indicator);
        if(labelIndicator == null) {
            labelIndicator = new LinkedHashMap<>();
            List<LinkedHashMap<String, Object>> childList = new ArrayList<>();

            labelIndicator.put("field", fieldIndicator);
            labelIndicator.put("label", indicator);
            if((Boolean) referenceIndicator.get("tematico")) {
                Object value = getValue(indicators, fieldIndicator);
                if(value != null) {
                    labelIndicator.put("value", value);
                }
            }
            labelIndicator.put("childlist", childList);
        }
        return labelIndicator;
    }
	
	/**
	 * Returns null when the row has no description. Otherwise it builds a child with an optional
	 * value and recurses with this row's id as parent, so each row costs a full round of reference
	 * and data queries. A child with neither value nor children is marked for removal.
	 */
	private LinkedHashMap getChild(String tableIndicators, String table, String cvegeo, int level, List<Filter> filters, Map<String, Object> indicators, String description, String field, int higher) throws Exception {
        LinkedHashMap<String, Object> child = null;
        Object value = null;
        if(description != null) {
            child = new LinkedHashMap<String, Object>();
            child.put("field", field);
            child.put("label", description);

            if(field != null) {
                value = getValue(indicators, field);
                if(value != null) {
                    child.put("value", value);
                }
            }

            //Obtiene hijos (recursividad), en caso de que los tenga
            List<Map<String, Object>> children = getIndicators(tableIndicators, table, cvegeo, level, higher, filters);

            if(children != null && !children.isEmpty()) {
                child.put("childlist", children);
            } else {
                //En caso que no tenagn hijos y no tenga valor, se debe eliminar
                if(value == null) {
                    child.put("remove", true);
                }
            }
        }
        return child;
    }
	
	/**
	 * Drops null or empty childlist entries so groups without children carry no key, and keeps the
	 * map's insertion order.
	 */
	private List<Map<String, Object>> generateList(Map<String, Object> map) {
        List<Map<String, Object>> list = new ArrayList<>();
        for(Map.Entry<String, Object> entry : map.entrySet()) {
            Map<String, Object> indicator = (Map<String, Object>) entry.getValue();
            List<Map<String, Object>> childList = (List<Map<String, Object>>) indicator.get("childlist");
            if(childList == null) {
                indicator.remove("childlist");
            } else {
                if(childList.isEmpty()) {
                    indicator.remove("childlist");
                }
            }
            list.add(indicator);
        }
        return list;
    }
	
	/**
	 * Parses the stored value as a double and passes its integer part to NegativeValues; 2.7
	 * becomes 2 and -1.0 becomes -1. When that lookup returns an entry, its message replaces the
	 * value; otherwise the original object is returned, not the Double. A non-numeric value throws
	 * NumberFormatException.
	 */
	private Object getValue(Map<String, Object> indicators, String field) {
        Object value = indicators.get(field);
        if(value == null) {
            return null;
        }

        Double dValue = Double.valueOf(value.toString());

        NegativeValues nv = NegativeValues.valueOf(dValue.intValue());
        if(nv != null) {
            value = nv.getMessage();
        }
        return value;

    }
	
	/**
	 * Emits one condition per filter in list order, and returns an empty string for a null or
	 * empty list. A null filter value becomes the text null.
	 */
	private String filterFields(List<Filter> filters) {
        StringBuilder sb = new StringBuilder();
        if(filters != null && filters.size() > 0) {
            for(Filter f : filters) {
                // quotes are doubled so the value stays a SQL string literal
                sb.append(" and " + LabelMxSigThemeServiceImpl.columnName(f.getField()) + "='"
                        + String.valueOf(f.getValue()).replace("'", "''") + "'");
            }
        }
        return sb.toString();
    }
	
	/**
	 * Groups reference rows by their filter key so that rows sharing a filter are fetched in one
	 * data query. Tematico rows add field_indicator once per group, while ctematico rows add their
	 * field without a duplicate check. The filter text is computed only when a group is created,
	 * because rows with equal keys yield equal text.
	 */
	private Map<String, Object> fieldWithFilter(List<Map<String, Object>> referenceIndicators, List<Filter> filters) {
        Map<String, Object> groups = new LinkedHashMap<String, Object>();
        List<String> fields = new ArrayList<String>();
        for(Map<String, Object> map : referenceIndicators) {
            String keyFilterValue = genKeyFilterValue(map, filters);
            Map<String, Object> group = (Map<String, Object>) groups.get(keyFilterValue);
            if(group == null) {
                group = new HashMap<>();
                fields = new ArrayList<String>();
                String filter = filterFields(map, filters);
                group.put("fields", fields);
                group.put("filter", filter);
            }
            // Reads the list back from the group, so fields added here go into the group's own
            // list rather than into the one created for a previous group.
            fields = (List<String>) group.get("fields");

            if((Boolean) map.get("tematico")) {
                String field = (String) map.get("field_indicator");
                if(!fields.contains(field)) {
                    fields.add(field);
                }
            }
            if((Boolean) map.get("ctematico")) {
                String field = (String) map.get("field");
                if(field != null) {
                    fields.add(field);
                }
            }
            group.put("fields", fields);
            groups.put(keyFilterValue, group);
        }
        return groups;
    }
	
	/**
	 * For each configured filter, the row's c-prefixed column and value entries are preferred over
	 * the f-prefixed pair; with filter field x and value y, a row holding cx=colA and cy=5 adds
	 * colA5 to the key. Rows matching no pair share the empty key.
	 */
	private String genKeyFilterValue(Map<String, Object> indicator, List<Filter> filters) {
        String key = "";
        if(filters != null && filters.size() > 0) {
            for (Filter filter : filters) {
                String fVarFilter = (indicator.get("f" + filter.getField()) != null) ? indicator.get("f" + filter.getField()).toString() : null;
                String fValueFilter = (indicator.get("f" + filter.getValue()) != null) ? indicator.get("f" + filter.getValue()).toString() : null;
                String cVarFilter = (indicator.get("c" + filter.getField()) != null) ? indicator.get("c" + filter.getField()).toString() : null;
                String cValueFilter = (indicator.get("c" + filter.getValue()) != null) ? indicator.get("c" + filter.getValue()).toString() : null;
                if(cVarFilter != null && cValueFilter != null) {
                    key += cVarFilter + cValueFilter;
                } else {
                    if(fVarFilter != null && fValueFilter != null) {
                        key += fVarFilter + fValueFilter;
                    }
                }
            }
        }
        return key;
    }
	
	/**
	 * Applies the same choice of pair as genKeyFilterValue but emits SQL conditions; the row from
	 * the previous example yields and colA='5'.
	 */
	private String filterFields(Map<String, Object> indicator, List<Filter> filters) {
        StringBuilder sb = new StringBuilder();
        if(filters != null && filters.size() > 0) {
            for(Filter filter : filters) {
                String fVarFilter = (indicator.get("f" + filter.getField()) != null) ? indicator.get("f" + filter.getField()).toString() : null;
                String fValueFilter = (indicator.get("f" + filter.getValue()) != null) ? indicator.get("f" + filter.getValue()).toString() : null;
                String cVarFilter = (indicator.get("c" + filter.getField()) != null) ? indicator.get("c" + filter.getField()).toString() : null;
                String cValueFilter = (indicator.get("c" + filter.getValue()) != null) ? indicator.get("c" + filter.getValue()).toString() : null;

                if(cVarFilter != null && cValueFilter != null) {
                    sb.append(" and " + cVarFilter + "='" + cValueFilter + "'");
                } else {
                    if(fVarFilter != null && fValueFilter != null) {
                        sb.append(" and " + fVarFilter + "='" + fValueFilter + "'");
                    }
                }
            }
        }
        return sb.toString();
    }

}
