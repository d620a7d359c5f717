/*
 * Contract for export: cell values for a formula and area, control rows with summed parcel data,
 * and conversion of either result into CSV bytes.
 */
package mx.org.solbevik.geo.map.amca.service;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.amca.model.AmcaSelectInfo;

public interface AmcaExportService {
    public Map<String, Object> getValuecell(String formula, String table, String cvegeo);

    public Map<String, Object> getDataValuecell(List<String> sFormula, List<String> tFormula, AmcaSelectInfo amcaSelectInfo) throws Exception;

    public byte[] generateCsv(Map<String, Object> map) throws IOException;

}
