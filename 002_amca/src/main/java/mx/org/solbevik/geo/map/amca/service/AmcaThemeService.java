/*
 * Contract for themed map data: an operation result computed from a request, the min and max of a
 * formula over an area, and a named, colored, optionally shared theme to store or read.
 */
package mx.org.solbevik.geo.map.amca.service;

import java.util.Map;

import mx.org.solbevik.geo.map.amca.model.AmcaSelectInfo;

public interface AmcaThemeService{
    public String getOperationResult(AmcaSelectInfo amcaSelectInfo);
    public double[] getOperationResultNew(AmcaSelectInfo amcaSelectInfo);
    public Map<String,Object> findMinMax(String table, String formula, String cvegeo);
    public int add(String table, String formula, String colorInicial, String colorFinal, String name, String description, String opciones, String cvegeo, boolean shared, Integer id);
    public Map<String,Object> getTheme(String table, String formula, String cvegeo, boolean shared, Integer id);

}
