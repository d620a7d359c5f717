/*
 * Builds per-layer daily case series for a geographic code. The single-layer getDaily picks a
 * state, national or municipal query by the length of the code, and feeds it the column list that
 * getColumns reads from the mapper. The multi-layer variants loop over every layer the mapper
 * lists and collect each series under its layer name. getDailyCumulative also turns counts into
 * running totals, drops dates before 27 February 2020 and merges the last-updated row into the top
 * level of the result.
 */
package mx.org.solbevik.geo.widget.covid19.service.impl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.widget.covid19.mapper.DataCovid19Mapper;
import mx.org.solbevik.geo.widget.covid19.service.DataCovid19Service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DataCovid19ServiceImpl implements DataCovid19Service{
    
    @Autowired
    private DataCovid19Mapper mapper;

    @Override
    public List<Map<String, Object>> getTotals() {
        
        
        return mapper.getTotals();
        
    }

    
    /**
     * Reads one column name per row for the given region and layer; the list follows the order of
     * the mapper's rows.
     */
    private ArrayList<String> getColumns(String region, String layer){
        
        ArrayList<String> cols=new ArrayList<>();
        List<Map<String, Object>> columns=mapper.getColumns(region, layer);
        
        
        for(Map <String, Object>row:columns){
            
            String val="";
            for(Map.Entry<String, Object>entry : row.entrySet()){
                // Keeps the last value of the row, so each row is expected to carry a single
                // column; an empty row adds an empty string.
                val=entry.getValue().toString();
            }
            
            cols.add(val);
        }
        
        return cols;
    }
    
    
    @Override
    public Object getDailyCumulative(String cve_geo) {
        
        String layerName="",keyName="";
        Map <String,Object>daily=new HashMap<String,Object>();
        Map <String,Object>layerData=new HashMap<String,Object>();
        
        List<Map<String, Object>> layers=mapper.getLayers();
        
        int layerFrequency=0,auxFrequency=0;
        
        // Each layer gets a fresh running total and a fresh date list, so sums never carry over
        // between layers.
        for(Map <String, Object>layer:layers){
            
            
            layerName=layer.get("layer").toString();
            layerData=getDaily(layerName,cve_geo);
            layerFrequency=0;
            
            ArrayList<String>dates=new ArrayList<String>();
            for(Map.Entry<String, Object>entry:layerData.entrySet()){
                
                keyName=entry.getKey();
                // Keys containing "total" are left unchanged and excluded from the sum; every
                // other key is treated as a ddMMyyyy date.
                if(!keyName.contains("total")){
                    
                    dates=compareDates(dates, keyName);
                    
                    auxFrequency=Integer.parseInt(entry.getValue().toString());
                    layerFrequency+=auxFrequency;
                    // Overwrites each count in place with the running total, so values 3, 5 and 2
                    // become 3, 8 and 10. The order is whatever order the returned row map
                    // iterates in.
                    entry.setValue(layerFrequency);
                }
                
            }
            
            // Early dates are removed only after the loop, so their counts stay folded into the
            // running totals of entries summed after them.
            layerData=removeDates(dates,layerData);
            daily.put(layerName, layerData);
        }
        
        List<Map<String, Object>> lastUpdated=mapper.getLastUpdated();
        // Only the first row is used, and an empty result throws IndexOutOfBoundsException. Its
        // columns are copied to the top level next to the layer entries, so a column named like a
        // layer would replace that layer's data.
        layerData=lastUpdated.get(0);
        
        for(Map.Entry<String,Object>entry:layerData.entrySet()){
            daily.put(entry.getKey(),entry.getValue());
        }
        
        return daily;
    }
    
    
    @Override
    public Object getDaily(String cve_geo) {
        
        String layerName="";
        Map <String,Object>daily=new HashMap<String,Object>();
        Map <String,Object>layerData=null;
        
        List<Map<String, Object>> layers=mapper.getLayers();
        
        for(Map <String, Object>layer:layers){
            
            layerName=layer.get("layer").toString();
            // Same per-layer lookup as the cumulative variant, but with raw counts and no date
            // filtering.
            layerData=getDaily(layerName,cve_geo);
            daily.put(layerName, layerData);
        }
        
        return daily;
    }

    
    @Override
    public Map<String, Object> getDaily(String layer, String cve_geo) {
        
        List<Map<String, Object>> daily=null;
        // The code length selects the query: 2 characters run the state query with the nacional
        // column list, 3 run the national query, and 5 run the municipal query with the municipal
        // column list.
        int cve_lenght=cve_geo.length();
        
        switch( cve_lenght ){
            
            case 2:
                ArrayList<String>cols=getColumns("nacional",layer);
                daily=mapper.getSteDaily(cols,cve_geo,layer);
            break;
            
            case 3:
                cols=getColumns("nacional",layer);
                daily=mapper.getNatDaily(cols,cve_geo,layer);
            break;
            
            case 5:
                cols=getColumns("municipal",layer);
                daily=mapper.getMunDaily(cols,cve_geo,layer);
            break;
        }
        
        // Only the first returned row is used. Callers must pass a code of length 2, 3 or 5; any
        // other length leaves daily null and ends in a NullPointerException here.
        return daily.get(0);
    }
    
    // Collects the dates earlier than 27/02/2020 so they can be removed afterwards
    private ArrayList<String>compareDates(ArrayList<String>dates,String date){
        
        
        // The key and the 27022020 cutoff are parsed with the same ddMMyyyy pattern. For example,
        // 15022020 falls before the cutoff and is collected, while 27022020 itself is kept.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
        try {
            // A key that fails to parse is not collected, so it stays in the result.
            Date d1 = sdf.parse(date);
            Date d2 = sdf.parse("27022020");
            if(d1.compareTo(d2)<0){
                dates.add(date);
            }
        } catch (ParseException ex) {
        }
        
        return dates;
    }
    
    private Map<String, Object>removeDates(ArrayList<String>dates,Map<String, Object>dailyData){
        
        for(String date:dates){
            // Removes entries in place; the returned map is the same instance that was passed in.
            dailyData.remove(date);
        }
        return dailyData;
    }
}
