/*
 * Answers a point lookup at three geographic levels. It first sets the connection context from the
 * injected DEFAULT_TABLE string. Then, for each suffix, it resolves a table in the covid19
 * project, has FindCovid19SqlCreator build the SQL for the point, and runs that SQL through the
 * generic mapper's selectOne.
 */
package mx.org.solbevik.geo.widget.covid19.service.impl;

import java.util.HashMap;
import java.util.Map;

import mx.org.solbevik.geo.map.common.model.CensoPointInfo;
import mx.org.solbevik.geo.map.common.sql.creator.SqlCreator;
import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.connection.mapper.GenericMapper;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.widget.covid19.service.FindCovid19Service;
import mx.org.solbevik.geo.widget.covid19.sql.creator.FindCovid19SqlCreator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindCovid19ServiceImpl implements FindCovid19Service{
    
    @Autowired
    ServerData serverData;
    
    @Autowired
    GenericMapper<Map<String,Object>> mapper;
    
    @Autowired
    private String DEFAULT_TABLE;
    
    
    @Override
    public Map<String, Object> find(CensoPointInfo info) throws Exception {
        
        // Set before the three lookups so that they all run with the same connection info.
        ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
 
        Map<String, Object> results = new HashMap<>();
        
        // Table aliases are the level followed by a suffix; for example, level L gives L_ent,
        // L_mun and L_zm. The results land under edo, mun and zm.
        Map<String,Object> resultEnt = find(info.getPoint(), info.getLevel() + "_ent");
        Map<String,Object> resultMun = find(info.getPoint(), info.getLevel() + "_mun");
        Map<String,Object> resultZm = find(info.getPoint(), info.getLevel() + "_zm");
        
        results.put("edo",resultEnt);
        results.put("mun",resultMun);
        results.put("zm", resultZm);
        
        return results;
    }

    private Map<String, Object> find(String point, String alias) throws Exception {
        
        Table table = serverData.findTable(alias, "covid19");
        SqlCreator sqlCreator = new FindCovid19SqlCreator(table, point);
        String sql = sqlCreator.getSql();
        
        // A table lookup failure or a query error propagates out of find unchanged.
        return mapper.selectOne(sql);
    }

}
