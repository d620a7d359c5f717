/*
 * Contract for case totals and for daily series keyed by a geographic code, either raw or
 * cumulative; the two-argument getDaily covers a single layer.
 */
package mx.org.solbevik.geo.widget.covid19.service;

import java.util.List;
import java.util.Map;

public interface DataCovid19Service {

    public List<Map<String, Object>> getTotals();
        
    public Object getDailyCumulative(String cve_geo);

    public Object getDaily(String cve_geo);
    
    public Map<String, Object> getDaily(String layer, String cve_geo);
}
