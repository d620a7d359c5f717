/*
 * Contract for a point lookup that returns results keyed by name and may throw any checked
 * exception.
 */
package mx.org.solbevik.geo.widget.covid19.service;

import java.util.Map;

import mx.org.solbevik.geo.map.common.model.CensoPointInfo;

public interface FindCovid19Service {
    
    public Map<String, Object> find(CensoPointInfo info) throws Exception;
}
