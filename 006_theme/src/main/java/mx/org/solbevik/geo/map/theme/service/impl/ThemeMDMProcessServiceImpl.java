/*
 * Makes and stores thematic maps. process checks the algorithm, the number of strata and the
 * table, then builds a SELECT of cvegeo and the variable, keeping non-negative values and
 * optionally filtering states. It sends that SELECT to StratificationService, turns the strata
 * into boundaries and a colour CASE fragment, and stores everything through the mapper. getMap
 * reads a stored theme back and parses its JSON definition again. Both return a map with "status",
 * and refusals add only "message".
 */
package mx.org.solbevik.geo.map.theme.service.impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.stratification.domain.Strata;
import mx.org.solbevik.geo.map.stratification.domain.Stratification;
import mx.org.solbevik.geo.map.stratification.model.ThemeBoundaryWithoutCvesGeo;
import mx.org.solbevik.geo.map.stratification.service.StratificationService;
import mx.org.solbevik.geo.map.theme.mapper.ThemeMDMMapper;
import mx.org.solbevik.geo.map.theme.model.ThemeInfo;
import mx.org.solbevik.geo.map.theme.model.ThemeInfoElements;
import mx.org.solbevik.geo.map.theme.service.ThemeMDMProcessService;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.map.xml.model.Table;

import org.springframework.stereotype.Service;

/**
 * Makes a thematic map of a variable of a configured table with the stratification service, keeps
 * it in the theme store and reads it back.
 */
@Service
public class ThemeMDMProcessServiceImpl implements ThemeMDMProcessService {

    private static final String STATUS = "status";
    private static final String MESSAGE = "message";

    /**
     * One color per stratum, from light to dark.
     */
    private final String[] colors = {"251 242 140", "220 187 106", "190 132 71", "159 76 37", "128 21 2"};

    private final ThemeMDMMapper mapper;
    private final StratificationService stService;
    private final ServerData serverData;

    public ThemeMDMProcessServiceImpl(ThemeMDMMapper mapper, StratificationService stService, ServerData serverData) {
        this.mapper = mapper;
        this.stService = stService;
        this.serverData = serverData;
    }

    @Override
    public Map<String, Object> process(ThemeInfo info) throws IOException {
        // A HashMap, so the key order of process's answer is not fixed, unlike getMap's answer.
        Map<String, Object> map = new HashMap<>();
        // The algorithm is checked before any table lookup or database work.
        if (!stService.containAlgorithm(info.getTipoConsulta())) {
            return refuse(map, "Seleccione un algoritmo valido.");
        }
        // For example, 0 or 6 strata are refused with "Seleccione de 1 a 5 estratos.".
        if (info.getEstratos() < 1 || info.getEstratos() > colors.length) {
            return refuse(map, "Seleccione de 1 a " + colors.length + " estratos.");
        }
        Table table;
        try {
            // The alias is searched in every project, and the first project that has it wins.
            table = serverData.findTable(info.getAlias());
        } catch (TableNotFoundException e) {
            return refuse(map, e.getMessage());
        }
        // Schema and name are joined, so schema "censo" and table "viviendas" give
        // "censo.viviendas".
        String tabla = table.getSchema() + "." + table.getName();
        // The variable as a quoted identifier and the states as quoted literals
        String variable = "\"" + info.getVariable().toLowerCase(Locale.ROOT).replace("\"", "\"\"") + "\"";
        // "00" means no filter. The input "09, 31" loses its spaces, has each comma turned into
        // ',' and becomes tabla.cve_ent in('09','31').
        String filtro = "00".equals(info.getEnt()) ? ""
                : tabla + ".cve_ent in('" + info.getEnt().replace(" ", "").replace("'", "''").replace(",", "','") + "')";
        // A variable "Total" becomes "total" and is cast to numeric, so only rows where it is 0 or
        // more are stratified.
        String sql = "SELECT cvegeo, " + variable + " FROM " + tabla + " WHERE " + variable + "::numeric>=0"
                + (filtro.isEmpty() ? "" : " AND " + filtro);
        // The service answers with JSON, which is turned back into a Stratification object here.
        Stratification stratification = stService.jsonToObject(
                stService.stratify(sql, info.getEstratos(), 1, info.getTipoConsulta()));
        // An error reported by the stratification stops the process before anything is stored.
        if (stratification.errorMessage() != null) {
            return refuse(map, stratification.errorMessage());
        }
        List<ThemeBoundaryWithoutCvesGeo> boundaries = new ArrayList<>();
        StringBuilder when = new StringBuilder();
        for (Strata strata : stratification.getDatos()) {
            // boundaries.size() is the index of the current stratum, so the first stratum takes
            // the lightest colour.
            String rgb = colors[boundaries.size()];
            // Each stratum adds " when b.cvegeo in(<its keys>) then '<R G B>'". The fragments are
            // concatenated in stratum order.
            when.append(" when b.cvegeo in(").append(strata.getCvesGeoQuoteToString()).append(") then '").append(rgb).append("'");
            // The size is read before add runs, so the boundary indexes go 0, 1, 2 in step with
            // the colours.
            boundaries.add(new ThemeBoundaryWithoutCvesGeo(strata.getRangomin(), strata.getRangomax(), rgb, boundaries.size()));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        // The stored variable keeps the caller's case. The SQL above used the lower-cased, quoted
        // form.
        result.put("id", mapper.add(stService.objectToJson(stratification), when.toString(), filtro, tabla, info.getVariable()));
        result.put("boundaries", boundaries);
        // "status" and "result" are written only after the mapper has returned the new id.
        map.put(STATUS, true);
        map.put("result", result);
        return map;
    }

    @Override
    public Map<String, Object> getMap(ThemeInfoElements elements) throws IOException {
        Map<String, Object> map = new LinkedHashMap<>();
        // A null result means no theme is stored under this id.
        Map<String, Object> theme = mapper.getTheme(elements.getId());
        if (theme == null) {
            return refuse(map, "Theme not valid.");
        }
        // The JSON text in "definicion" is replaced by the parsed Stratification in the same map
        // that the mapper returned.
        theme.put("definicion", stService.jsonToObject((String) theme.get("definicion")));
        map.put(STATUS, true);
        map.put("theme", theme);
        return map;
    }

    /**
     * Writes "status" false and the message into the caller's map and returns that same map.
     */
    private Map<String, Object> refuse(Map<String, Object> map, String message) {
        map.put(STATUS, false);
        map.put(MESSAGE, message);
        return map;
    }
}
