/*
 * Builds a single label response for a level and an id. getLabel checks the level against
 * LevelsConfig, resolves that level's table, and combines two blocks. The first, indicators, comes
 * from the shared LabelCovid19Common.getData, fed with reference indicators chosen by the level's
 * value and higher entries. The second, general, is a list of label/value pairs read from every
 * configured field of the table. Failures come back as unsuccessful ResponseFactory responses
 * rather than exceptions, apart from TableNotFoundException.
 */
package mx.org.solbevik.geo.widget.covid19.service.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.map.xml.model.Field;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.widget.covid19.common.LabelCovid19Common;
import mx.org.solbevik.geo.widget.covid19.domain.ReferenceIndicator;
import mx.org.solbevik.geo.widget.covid19.mapper.LabelCovid19Mapper;
import mx.org.solbevik.geo.widget.covid19.model.LabelInfo;
import mx.org.solbevik.geo.widget.covid19.model.LevelsConfig;
import mx.org.solbevik.geo.widget.covid19.service.LabelCovid19Service;

import org.springframework.stereotype.Service;

@Service
public class LabelCovid19ServiceImpl extends LabelCovid19Common implements LabelCovid19Service {

    private final ServerData serverData;
    private final LabelCovid19Mapper mapper;
    /**
     * Level configuration: each level key maps to a table alias, and the keys level.value and
     * level.higher hold integers.
     */
    private final LevelsConfig levels;
    
    public LabelCovid19ServiceImpl(ServerData serverData, LabelCovid19Mapper mapper, LevelsConfig levels){
        super(mapper);
        this.serverData = serverData;
        this.mapper = mapper;
        this.levels = levels;
    }
    
    @Override
    public Object getLabel(LabelInfo info) throws TableNotFoundException {

        // An unknown level returns an unsuccessful response instead of throwing.
        if (!levels.containsKey(info.getLevel())) {
            return ResponseFactory.unsuccessfulResponse("Level selected is not valid."); 
        }
        
        String alias = levels.get(info.getLevel()).toString();
        // Looked up without a project argument, unlike the carousel and find services.
        Table table = serverData.findTable(alias);
                
        String id = info.getId();
        List<Map<String, Object>> indicators = getIndicators(table, info);
        // Null indicators from the shared getData produce an error response; the general block is
        // queried only after this check.
        if (indicators == null) {
            return ResponseFactory.unsuccessfulResponse("select a level or id valid");
        }
        List<Map<String, Object>> general = getGeneral(table, id);
        
        return ResponseFactory.successfulResponse()
                .addField("indicators", indicators)
                .addField("general", general);
    }

    private List<Map<String, Object>> getIndicators(Table table, LabelInfo info){
        
        // Both entries are cast to int, so the configuration must hold integers under these keys;
        // a missing key fails on unboxing.
        int level = (int)levels.get(info.getLevel() + ".value");
        int higher = (int)levels.get(info.getLevel() + ".higher");
        List<ReferenceIndicator> referenceIndicators = mapper.getIndicatorsReference(level, higher);
        // An absent start leaves the period null; a value such as 2020/05 is split into [2020,
        // 05].
        String[] arrayPeriod = info.getStart() != null ? info.getStart().split("/") : null;
        List<String> listPeriod = arrayPeriod != null ? Arrays.asList(arrayPeriod) : null;
        
        // Passes the request's id_tematico as the last argument, where the grouped service passes
        // its group.
        return getData(referenceIndicators, table.getSchema(), listPeriod, info.getId(), info.getId_tematico());
    }
    
    // Pairs each labelN column with the following valueN column, skipping null values
    private List<Map<String, Object>> getGeneral(Table table, String id){
        
        String schemaTable = table.getSchema() + "." + table.getName();
        List<Map<String, Object>> general = new ArrayList<>();
        List<String> fields = new ArrayList<>();
        int i = 1;
        
        for (Field f : table.getFields()) {
            // Each field contributes a quoted alias literal and its column, numbered together; for
            // example, field cases with alias Casos gives 'Casos' AS label1 and cases AS value1.
            fields.add("'" + f.getAlias() + "' AS label" + i);
            fields.add(f.getName() + " AS value" + i);
            i++;
        }
        
        Map<String, Object> data = mapper.getGeneral(fields, schemaTable, id);
        Object label = null;
        Object value = null;
        // Pairing assumes the row iterates in select order (label1, value1, label2 and so on);
        // each value takes the most recent label.
        for (Map.Entry<String, Object> e : data.entrySet()) {
            String key = e.getKey();
            
            if(key.contains("value")) {
                value = e.getValue();
                
                // A null value drops the whole pair, so fields with no data for this id are
                // omitted.
                if (value != null) {
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("label", label);
                    map.put("value", value);
                    general.add(map);
                }
            } else {
                label = e.getValue();
            } 
        }
        return general;
    }
}
