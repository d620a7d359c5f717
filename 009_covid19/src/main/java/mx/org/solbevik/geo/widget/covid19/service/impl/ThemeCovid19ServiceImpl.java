/*
 * Stratifies a theme's indicator data once per requested period and stores each result, or reuses
 * a stored result, and rewrites stored colors for an existing theme. stratify resolves the
 * indicator table and field from the configured level codes. For each period it either rebuilds
 * the answer from a theme found by findTheme, or runs the stratification service on generated SQL.
 * In the second case it rounds the ranges, gathers non-numeric rows and the geographic codes of
 * each stratum, and persists the definition through add. updateColors runs in one transaction,
 * writing a series of when/then fragments built from the boundaries.
 */
package mx.org.solbevik.geo.widget.covid19.service.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.mapper.GenericMapper;
import mx.org.solbevik.geo.map.stratification.domain.Strata;
import mx.org.solbevik.geo.map.stratification.domain.Stratification;
import mx.org.solbevik.geo.map.stratification.domain.ThemeCvegeo;
import mx.org.solbevik.geo.map.stratification.model.ColorUpdate;
import mx.org.solbevik.geo.map.stratification.model.ThemeBoundary;
import mx.org.solbevik.geo.map.stratification.model.ThemeBoundaryWithoutCvesGeo;
import mx.org.solbevik.geo.map.stratification.service.StratificationService;
import mx.org.solbevik.geo.widget.covid19.domain.ThemeCovid19SqlCreator;
import mx.org.solbevik.geo.widget.covid19.mapper.ThemeCovid19Mapper;
import mx.org.solbevik.geo.widget.covid19.model.LevelsConfig;
import mx.org.solbevik.geo.widget.covid19.model.NoNumeric;
import mx.org.solbevik.geo.widget.covid19.model.ThemeCovid19Info;
import mx.org.solbevik.geo.widget.covid19.service.ThemeCovid19Service;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation of ThemeCovid19Service interface that matches the input
 * and output with the corresponding database queries and other methods'
 * outputs.
 */
@Service
public class ThemeCovid19ServiceImpl implements ThemeCovid19Service {
    
	/**
	 * Keys shared by the result maps of both freshly computed and reused periods, so callers read
	 * the same shape either way.
	 */
	private static final String MESSAGE = "message";
	private static final String SUCCESS = "success";
	private static final String PERIOD = "period";
	
	private final ThemeCovid19Mapper mapper;
	private final GenericMapper<Map<String, Object>> genMapper;
	private final StratificationService stService;
	/**
	 * Read with keys of the form "<level>.value" and "<level>.higher" to obtain the two integer
	 * level codes passed to getIndicatorReference.
	 */
	private final LevelsConfig levels;
	
    public ThemeCovid19ServiceImpl(ThemeCovid19Mapper themeCovid19Mapper, GenericMapper<Map<String, Object>> genMapper,
        StratificationService stService, LevelsConfig levels) {
    	
    	this.mapper = themeCovid19Mapper;
    	this.genMapper = genMapper;
    	this.stService = stService;
    	this.levels = levels;
    }	



    @Override
    @Transactional
    public boolean updateColors(ColorUpdate cu) {
        // An unknown theme id skips the update entirely and returns false, letting the caller tell
        // a missing theme from a completed update.
        boolean success = mapper.themeExists(cu.getId());
        if(success){
            String when = createWhenClause(cu.getBoundaries());
            mapper.updateColors(cu.getId(), when);
        }
        return success;
    }

    /**
     * Each boundary adds "when b.cvegeo in (<codes>) then '<rgb>' ", with a trailing space, in
     * list order, and an empty list gives an empty string. For example, codes "01,02" with rgb 255
     * produce "when b.cvegeo in ('01','02') then '255' ".
     */
    public String createWhenClause(List<ThemeBoundary> boundaries){
        StringBuilder sb = new StringBuilder();
        for(ThemeBoundary b : boundaries){
            sb.append("when b.cvegeo in (").append(quoteList(b.getCvegeo())).append(") then ").append(quoteLiteral(String.valueOf(b.getRgb()))).append(" ");
        }

        return sb.toString();
    }

    /**
     * Wraps the value in single quotes and doubles every embedded single quote, so O'X becomes
     * 'O''X'.
     */
    private static String quoteLiteral(String value) {
        return "'" + value.replace("'", "''") + "'";
    }

    /**
     * Splits on commas, trims each code and removes one surrounding pair of quotes before
     * requoting, so "'01', 02" becomes '01','02'. A null input yields the bare word null, and an
     * empty string yields ''.
     */
    private static String quoteList(String values) {
        if (values == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String token : values.split(",")) {
            String v = token.trim();
            // The length check keeps a lone quote character as a value, which quoteLiteral then
            // turns into ''''.
            if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
                v = v.substring(1, v.length() - 1);
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(quoteLiteral(v));
        }
        return sb.toString();
    }

    @Override
    public Object stratify(ThemeCovid19Info info) throws IOException, SQLException {        
        List<Map<String, Object>> response = new ArrayList<>();
        int idResponse = 0;
        String operationResult = null;
		Stratification stratification = null;
        Map<String,Object> theme = null;
        
        // An algorithm the stratification service does not recognise returns an unsuccessful
        // response before any query runs.
        if(stService.containAlgorithm(info.getTipoConsulta())) {

            int level = (int) levels.get(info.getLevel()+".value");                        
            int higher = (int) levels.get(info.getLevel()+".higher");
            
            Map<String,Object> referenceIndicators = mapper.getIndicatorReference(level, higher, info.getId_tematico());
            String table = (String)referenceIndicators.get("table");
            String field = (String)referenceIndicators.get("field");
            
            // info is updated before the loop because getSql, getSchemaTable and getVariable below
            // read the resolved table, schema and field from it.
            info.setTable(table);
            info.setSchema("covid19");
            info.setVariable(field);
            // A period kind of 1 means each period string holds only a year. Otherwise it is
            // "year/sub-period", so "2020/3" gives anio "2020" and periodo "3", while periodo
            // stays null when the kind is 1.
            int period = (int) referenceIndicators.get("period");
            
            String anio = null;
            String periodo = null;
            for(String p:info.getPeriods()){

				Map<String, Object> r = new HashMap<>();
                String[] arrayPeriodo = p.split("/");
                anio = arrayPeriodo[0];                
                
                if(period != 1) {
                    periodo = arrayPeriodo[1];
                }

                String filter = ThemeCovid19SqlCreator.getFilters(referenceIndicators,p);

                // A stored theme matching the theme id, period kind, year, sub-period and strata
                // count is reused, and no stratification is recomputed for that period.
                theme = mapper.findTheme(info.getId_tematico(),""+period,anio,periodo,info.getEstratos());

                if(theme == null){
                    operationResult = stService.stratify(ThemeCovid19SqlCreator.getSql(info,referenceIndicators,p), info.getEstratos(), 1, info.getTipoConsulta());
                    stratification = stService.jsonToObject(operationResult);
                    
                    // There are three outcomes. An invalid range adds a failed entry for this
                    // period and the loop moves on. A valid range with invalid data aborts every
                    // period with the unsuccessful response "409", discarding earlier entries.
                    // Otherwise the result is computed and stored.
                    if(stratification.isValidrango()){
                        if(stratification.isValid()){
							// Rounding precedes serialisation, so the stored definition and the
							// returned boundaries both use two-decimal ranges.
							stratification = roundValues(stratification);
							operationResult = stService.objectToJson(stratification);
                            List<NoNumeric> noNumerics = noNumerics(info.getVariable(), info.getSchema()+"."+info.getTable(), filter);
                            ThemeCovid19SqlCreator themeCG = new ThemeCovid19SqlCreator();
                            List<ThemeBoundary> themeBoundary = createBoundaries(stratification,info,filter,referenceIndicators,p);
							String strNoNumerics = objectToJson(noNumerics);

                            // add persists the definition, the when/then clause, the filter and
                            // the serialised non-numerics, and returns the id the mapper assigns;
                            // that id is reported for the period.
                            idResponse = add(operationResult, themeCG.getWhenClause(themeBoundary,noNumerics), themeCG.getFilter(info.getSchemaTable(), stratification,referenceIndicators,p,noNumerics), info.getSchemaTable(), info.getVariable(), info.getEstratos(), info.getTipoConsulta(), info.getId_tematico(),anio,""+period,periodo,strNoNumerics);
                            List<ThemeBoundaryWithoutCvesGeo> boundaries = getBoundariesWithoutCvesGeo(themeBoundary);			
                            
                            r.put("id", idResponse);
                            r.put("boundaries",boundaries);
                            r.put("nonumeric", noNumerics);
                            r.put(PERIOD,p);
                            r.put(SUCCESS,true);
                            r.put(MESSAGE,"ok");					
                            response.add(r);
                            
                        } else {
                            return ResponseFactory.unsuccessfulResponse("409");
                        }
                    } else {
						r.put(SUCCESS, false);
						String errorCode = stratification.errorMessage();
						if(errorCode != null) {
							r.put(MESSAGE,errorCode);
						}
                        // putIfAbsent keeps the stratification's own error message when there is
                        // one and falls back to the generic Spanish text otherwise.
                        r.putIfAbsent(MESSAGE,"Los datos proporcionados no permiten generar su resultado.");	
                        response.add(r);
					}
                } else {
					response.add(existiTheme(theme,p));
				}
			}
			// The overall response is successful even when some period entries carry success
			// false, so each entry must be checked.
			return ResponseFactory.successfulResponse().addField("periods", response);
		} else {
			operationResult = "Seleccione un algoritmo valido.";
            return ResponseFactory.unsuccessfulResponse(operationResult);
        }
	}

	/**
	 * Null input gives an empty list. Stratum numbers become zero-based indexes, so stratum "1"
	 * becomes 0, and a non-numeric stratum string throws NumberFormatException.
	 */
	private List<ThemeBoundaryWithoutCvesGeo> getBoundariesWithoutCvesGeo(List<ThemeBoundary> themeBoundary){
		if(themeBoundary == null){
			return Collections.emptyList();
		}

		List<ThemeBoundaryWithoutCvesGeo> boundaries = new ArrayList<>();

		for(ThemeBoundary b : themeBoundary){
			boundaries.add(new ThemeBoundaryWithoutCvesGeo(""+b.getMinimum(),""+b.getMaximum(),b.getRgb(), Integer.parseInt(b.getStratum())-1));
		}

		return boundaries;
	}


    /**
     * Rebuilds a period result from a stored theme by parsing its "definicion" JSON and its stored
     * non-numerics, returning the same keys as a freshly computed entry.
     */
    private Map<String, Object> existiTheme(Map<String, Object> theme, String p) throws IOException {
        Map<String, Object> r = new HashMap<>();
        Stratification stratification = stService.jsonToObject((String) theme.get("definicion"));
        int id = (int) theme.get("id");
        List<ThemeBoundaryWithoutCvesGeo> themeBoundary = createBoundariesExisti(stratification);
        List<NoNumeric> noNumerics = noNumerics(theme);
        r.put("id", id);
        r.put("boundaries",themeBoundary);
        r.put("nonumeric", noNumerics);
        r.put(PERIOD,p);
        r.put(SUCCESS,true);
        r.put(MESSAGE,"ok");					
        return r;
    }

    private List<ThemeBoundary> createBoundaries(Stratification stratification, ThemeCovid19Info info, String filter, Map<String, Object> referenceIndicators, String p){
        ThemeCovid19SqlCreator themeCG = new ThemeCovid19SqlCreator();
		List<ThemeBoundary> themeBoundary = new ArrayList<>();	
		
		if(stratification.getDatos() == null){
			return Collections.emptyList();
		}
		
		// Only the first stratum is checked. When it has no entity codes, every stratum is filled
		// with the codes whose values lie between the first two entries of its range list, limited
		// to the codes the theme SQL returns.
		if(stratification.getDatos().get(0).getEntEstratos() == null){
			String stCvesGeo = getCvesGeo(ThemeCovid19SqlCreator.getSql(info,referenceIndicators,p));
			String[] range = null;
			List<String> cvesGeo = null;
			
			for(Strata strata : stratification.getDatos()){
				range = strata.getListRangos();
				cvesGeo = this.cvegeoBetween(info.getSchemaTable(), info.getVariable(), range[0], range[1], stCvesGeo, info.getLevel(), filter);
		        strata.setEntestratos(cvesGeo);
			}
		}
        themeBoundary.addAll(themeCG.createBoundaries(stratification));
        return themeBoundary;
    }

    private List<ThemeBoundaryWithoutCvesGeo> createBoundariesExisti(Stratification stratification){
        ThemeCovid19SqlCreator themeCG = new ThemeCovid19SqlCreator();
        return themeCG.createBoundariesWithoutCvesGeo(stratification);
    }

    public int add(String definicion, String clausulaWhen, String filtro, String tabla, String variable, int estratos, String metodo, String idTematico, String anio, String idPeriodo, String periodo, String noNumercis){
    	return mapper.add(definicion, clausulaWhen, filtro, tabla, variable, estratos, metodo, idTematico,anio,idPeriodo,periodo,noNumercis);
    }

    public List<String> cvegeoBetween(String tabla, String variable, String min, String max, String cveEnt, String level, String filter) {
        // The codes are passed to the mapper both as the joined string and as a split list.
        List<String> list = Arrays.asList(cveEnt.split(","));
    	return mapper.cvegeoBetween(tabla, variable, min, max, cveEnt, level, list,filter);
    }

    public double getIndicator(String variable, String tabla, String cvegeo, String filter) {
    	return mapper.getIndicator(variable, tabla, cvegeo, filter);
    }

    public List<ThemeCvegeo> cvTheme(String variable, String tabla, String cvegeo, String filter) {
    	return mapper.cvTheme(variable, tabla, cvegeo, filter);
    }

	/**
	 * Joins the "cvegeo" value of each row with commas and removes the trailing comma, so no rows
	 * give an empty string.
	 */
	private String getCvesGeo(String sql){
        StringBuilder sb = new StringBuilder();
        List<Map<String,Object>> list = genMapper.select(sql);
        for(Map<String,Object> map : list){
            sb.append(map.get("cvegeo")).append(",");
        }

        if(sb.length() > 0){
            sb.deleteCharAt(sb.lastIndexOf(","));
        }

        return sb.toString();
	}
	
	/**
	 * Rounds to two decimals by scaling by 100: "3.14159" becomes 314, then 3.14. The strata are
	 * changed in place and the same object is returned.
	 */
	private Stratification roundValues(Stratification stratification) {
        if(stratification.getDatos() != null){
            for(Strata s : stratification.getDatos()){
                s.setRangomin(""+(Math.round(Double.parseDouble(s.getRangomin())*100))/100D);
                s.setRangomax(""+(Math.round(Double.parseDouble(s.getRangomax())*100))/100D);
                s.setPromedio((Math.round(s.getPromedio()*100))/100D);
            }
        }
		return stratification;
	}
	
	/**
	 * Returns null rather than an empty list when the mapper finds no rows, and objectToJson then
	 * serialises that as the JSON text null.
	 */
	private List<NoNumeric> noNumerics(String field, String table, String filter){
		List<NoNumeric> listNn = null;
		List<Map<String,Object>> noNumerics = mapper.noNumeric(field,table,filter);
		if(noNumerics != null && !noNumerics.isEmpty()){
			listNn = new ArrayList<>();
			for(Map<String,Object> map : noNumerics){
				listNn.add(createNoNumericStrata(map));
			}
		}	
		return listNn;
	}

	private NoNumeric createNoNumericStrata(Map<String,Object> map){
		// The row's "value" must be an Integer, and a null value throws during unboxing.
		int value = (int)map.get("value");
		String description = (String)map.get("description");
		String cvesgeo = (String)map.get("cvesgeo");
		String textured = (String)map.get("textured");

		return new NoNumeric(value,description,cvesgeo,textured);
	}

	/**
	 * A missing "nonumerics" column gives an empty list, while an empty string gives null through
	 * jsonToObject.
	 */
	private List<NoNumeric> noNumerics(Map<String, Object> map) throws IOException{
		String str = (String) map.get("nonumerics");
		if(str == null){
			return Collections.emptyList();
		}

		return jsonToObject(str);
	}

	/**
	 * Null or empty JSON yields null, otherwise a new ObjectMapper parses the text as a list of
	 * NoNumeric.
	 */
	private List<NoNumeric> jsonToObject(String json) throws IOException{
		List<NoNumeric> nn = null;
		if(json != null && !json.isEmpty()){
			ObjectMapper objectMapper = new ObjectMapper();
			nn = objectMapper.readValue(json, new TypeReference<List<NoNumeric>>(){});
		}
		return nn;
	}

	private String objectToJson(Object obj) throws JsonProcessingException {
		ObjectMapper objectMapper = new ObjectMapper();
		return objectMapper.writeValueAsString(obj);
	}
}
