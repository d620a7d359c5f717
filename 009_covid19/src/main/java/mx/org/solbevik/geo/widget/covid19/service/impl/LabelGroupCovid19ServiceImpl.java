/*
 * Builds a label response grouped by year. After checking the level in LevelsConfig and resolving
 * its table, getIndicators loads the reference indicators for the level and the requested group.
 * It then asks the mapper for every period between start and end and calls the shared getData for
 * each one. Results are collected into one entry per year, each holding the year and the list of
 * its periods' data. An invalid level or an empty reference list yields an unsuccessful response.
 */
package mx.org.solbevik.geo.widget.covid19.service.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.widget.covid19.common.LabelCovid19Common;
import mx.org.solbevik.geo.widget.covid19.domain.ReferenceIndicator;
import mx.org.solbevik.geo.widget.covid19.mapper.LabelCovid19Mapper;
import mx.org.solbevik.geo.widget.covid19.mapper.LabelGroupCovid19Mapper;
import mx.org.solbevik.geo.widget.covid19.model.LabelInfo;
import mx.org.solbevik.geo.widget.covid19.model.LevelsConfig;
import mx.org.solbevik.geo.widget.covid19.service.LabelGroupCovid19Service;

import org.springframework.stereotype.Service;

@Service
public class LabelGroupCovid19ServiceImpl extends LabelCovid19Common implements LabelGroupCovid19Service {

    private final ServerData serverData;
    private final LabelGroupCovid19Mapper mapper;
    private final LevelsConfig levels;

    public LabelGroupCovid19ServiceImpl(ServerData serverData, 
            LabelGroupCovid19Mapper mapper, 
            LevelsConfig levels,
            LabelCovid19Mapper labelCovid19Mapper
    ){
        // The parent receives the plain label mapper, while this class keeps the group mapper for
        // its own queries.
        super(labelCovid19Mapper);
        this.serverData = serverData;
        this.mapper = mapper;
        this.levels = levels;
    }
    
    @Override
    public Object getGroupLabel(LabelInfo info) throws TableNotFoundException, SQLException {
        
        // An unknown level returns an unsuccessful response instead of throwing.
        if (!levels.containsKey(info.getLevel())) {
            return ResponseFactory.unsuccessfulResponse("Level selected is not valid."); 
        }
        String alias = levels.get(info.getLevel()).toString();
        Table table = serverData.findTable(alias);
        List<Map<String, Object>>  groups = getIndicators(table, info);

        // A null result means no reference indicators matched the level and group.
        if (groups == null) {
            return ResponseFactory.unsuccessfulResponse("select a level or id valid");
        }

        return ResponseFactory.successfulResponse().addField("groups", groups);
    }

    // Groups the data of every period between start and end by year
    private List<Map<String, Object>> getIndicators(Table table, LabelInfo info){
        
        // Both entries are cast to int, so the configuration must hold integers under these keys.
        int level =  (int)levels.get(info.getLevel()+".value");
        int higher =  (int)levels.get(info.getLevel()+".higher");
        List<ReferenceIndicator>referenceIndicators = mapper.getIndicatorsReference(level, higher, info.getGroup());
        String[] arrayPeriod = null;
        String year = null ;

        // Both start and end are required here, unlike the single-label service; each is split on
        // slashes into a list.
        List<String> start = Arrays.asList(info.getStart().split("/"));
        List<String> end = Arrays.asList(info.getEnd().split("/"));

        List<Map<String, Object>> periods = null;
        
        Map<String,Map<String, Object>> mapYears = new LinkedHashMap<>();
        Map<String, Object> mapYear = null;
        
        // No reference indicators for this group ends the request with null, which getGroupLabel
        // turns into an error response.
        if (referenceIndicators.isEmpty()) {
            return null;
        }
        // Only the first reference indicator decides the period type, table and columns used to
        // list periods; all of them still feed getData.
        ReferenceIndicator ri = referenceIndicators.get(0);
        
        periods = mapper.periods(ri.getPeriod(), ri.getTable(), Arrays.asList(ri.getColumns()), start, end);

        for (Map<String, Object> p : periods) {
            // Periods are slash-separated with the year first; for example, 2020/03 goes under
            // year 2020.
            String stPeriod  = (String)p.get("period");
            arrayPeriod = stPeriod.split("/");

            List<String> listPeriod = Arrays.asList(arrayPeriod);
            year  = arrayPeriod[0];

            // verify creates the year entry on first sight, so a new year gets an empty periods
            // list and an existing year reuses its own.
            mapYear = verify(mapYears.get(year), year);
            List<Map<String, Object>> listPeriods = (List<Map<String, Object>>)mapYear.get("periods");

            List<Map<String, Object>> dataPeriod = getDataPeriod(referenceIndicators, table.getSchema(), listPeriod, info);
            // Appends into the list held by the year map itself, so the later put matters only for
            // newly created entries.
            listPeriods.addAll(dataPeriod);
            mapYears.put(year, mapYear);
        }
        
        return getGroups(mapYears);
    }
    
    /**
     * Returns the year maps in first-seen order, since mapYears is a LinkedHashMap.
     */
    private List<Map<String, Object>> getGroups(Map<String,Map<String, Object>> mapYears){
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : mapYears.entrySet()) {
            Map<String, Object> group = e.getValue();
            groups.add(group);
        }
        return groups;
    }
    
    private List<Map<String, Object>> getDataPeriod(List<ReferenceIndicator> referenceIndicators, String schema, List<String> listPeriod, LabelInfo info){
        // Passes the group as the last argument, where the single-label service passes
        // id_tematico.
        return getData(referenceIndicators, schema, listPeriod, info.getId(), info.getGroup());
    }

    /**
     * Each year map has exactly two keys, year and periods, with periods starting empty.
     */
    private Map<String, Object> verify(Map<String, Object> map, String year){
        if (map == null) {
            map = new LinkedHashMap<>();
            map.put("year", year);
            List<Map<String, Object>> periods = new ArrayList<>();
            map.put("periods", periods);
        }
        return map;
    }
}
