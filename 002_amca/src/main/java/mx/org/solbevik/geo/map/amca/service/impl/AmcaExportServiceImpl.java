/*
 * Builds SQL text from formulas and an area filter, runs it through the generic mapper and writes
 * the rows as CSV. getValuecell gives a flat row list tagged lands = -1. getDataValuecell gives
 * one entry per control row: its control columns and, when parcels exist, a list of summed parcel
 * rows, tagged with the largest parcel count. generateCsv reads that lands value to choose the
 * simple or the complex layout, so its input must be a map built by one of these two methods.
 */
package mx.org.solbevik.geo.map.amca.service.impl;

import com.opencsv.CSVWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import mx.org.solbevik.geo.map.amca.common.AmcaValueCellCommon;
import mx.org.solbevik.geo.map.amca.model.AmcaProductsDescriptions;
import mx.org.solbevik.geo.map.amca.model.AmcaSelectInfo;
import mx.org.solbevik.geo.map.amca.model.AmcaValueCellDescriptions;
import mx.org.solbevik.geo.map.amca.service.AmcaExportService;
import mx.org.solbevik.geo.map.amca.sql.creator.AmcaExportTerrenoSqlCreator;
import mx.org.solbevik.geo.map.amca.sql.creator.AmcaLabelSumTerrenosSqlCreator;
import mx.org.solbevik.geo.map.amca.util.FormatUtil;
import mx.org.solbevik.geo.map.common.sql.creator.SqlCreator;
import mx.org.solbevik.geo.map.connection.mapper.GenericMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmcaExportServiceImpl implements AmcaExportService {

    @Autowired
    GenericMapper<Map<String, Object>> mapper;

    @Autowired
    AmcaValueCellCommon common;

    @Autowired
    protected FormatUtil formatUtil;

    public Map<String, Object> getValuecell(String formula, String tabla, String cvegeo) {

        Map<String, Object> result = new LinkedHashMap<>();
        String sql = "select round((" + formatUtil.formatfieldToJson(formula, '+') + ")::numeric,2) AS valuecell,";
        // Cuts the comma left after the valuecell column so FROM follows it directly.
        sql = sql.substring(0, sql.length() - 1);
        sql += " FROM " + tabla + "  WHERE " + formatUtil.formatfieldToJson(formula, '+') + ">0 ";
        // Area code 00 means no filter, so cvegeo must not be null. Otherwise spaces are removed,
        // single quotes doubled and commas turned into quote-comma-quote, so "01, 02" becomes
        // IN('01','02').
        if (!cvegeo.equals("00")) {
            sql += " AND cvegeo IN(\'" + cvegeo.replaceAll(" ","").replaceAll("'","''").replaceAll(",","','") + "\')";
        }


        List<Map<String, Object>> data = mapper.select(sql);
        result.put("data",data);
        // -1 tells generateCsv to use the simple layout, with no parcel columns.
        result.put("lands",-1);

        return result;

    }

    public Map<String, Object> getDataValuecell(List<String> sFormula, List<String> tFormula, AmcaSelectInfo info)
            throws Exception {

        Map<String, Object> result = new LinkedHashMap<>();
        int numLands = 0;
        List<LinkedHashMap<String, Object>> list = new ArrayList<>();
        LinkedHashMap<String, Object> r = null;
        String products = info.getProductos();
        String cvegeo = info.getCvegeo();
        String sql = "select nom_ent,cve_ent,cve_mun,nom_mun, control,terrenos,t_a,t_g,t_f,t_oa ,t_sa,";
        sql +=  common.getSelectFormula(sFormula, products) + common.getSelectFormula(tFormula, products);

        // With no products, an empty-text s_tp column follows the list. Otherwise the last
        // character of the column list is cut before FROM is appended.
        if (products == null) {
            sql += "''::text s_tp";
        } else {
            sql = sql.substring(0, sql.length() - 1);

        }
        // Only controls whose summed sFormula values are positive are exported. Here the area
        // filter is on cve_ent, not cvegeo.
        sql += " FROM amca2da.base_control_json  WHERE (" + common.convertListToString(sFormula) + ") > 0";
        if (!cvegeo.equals("00")) {
            sql += " AND cve_ent IN(\'" + cvegeo.replaceAll(" ","").replaceAll("'","''").replaceAll(",","','") + "\')";
        }
        List<Map<String, Object>> control = mapper.select(sql);
        // A null row list makes the whole method return null.
        if (control==null) return null;

        for (Map<String, Object> c : control) {

            r = new LinkedHashMap<>();

            // Each control gets its own parcel query, so the export runs one query per control
            // plus one per parcel.
            SqlCreator sqlTerreno = new AmcaExportTerrenoSqlCreator(info, (String) c.get("control"));

            List<Map<String, Object>> terrenos = mapper.select(sqlTerreno.getSql());

            // Without parcels, the confidential form of the sFormula columns is read for this
            // control and merged into the control row, replacing values under the same keys. No
            // listSumaTerrenos entry is stored.
            if (terrenos == null || terrenos.size() == 0) {


                sql = "SELECT ";

                // seleccionamos el campo correcto
                sql += common.getSelectFormulaConfidential(sFormula, products);

                sql += " FROM amca2da.base_control_json WHERE control=\'" + c.get("control").toString() + "\'";

                Map<String, Object> confidential = mapper.selectOne(sql);
                for(Entry<String, Object> e : confidential.entrySet()) {
                    c.put(e.getKey(), e.getValue());
                }

            } else {
                // numLands keeps the largest parcel count seen. Controls with 2, 5 and 3 parcels
                // give 5, which sizes the complex CSV header.
                numLands = numLands < terrenos.size() ? terrenos.size() : numLands;

                List<Map<String, Object>> listSumaTerrenos = new ArrayList<>();
                // obtiene los campos sumados de las parcelas

                // el campo mancha cambia dependiendo del tema
                String mancha = "cve_mancha";
                // When info.getDagua() is set, the parcel id is read from cve_mancha_2 instead of
                // cve_mancha.
                if (info.getDagua() != null) mancha += "_2";

                for (Map<String, Object> terreno : terrenos) {

                    SqlCreator sqlSumTerrenos = new AmcaLabelSumTerrenosSqlCreator(info, (Integer) terreno.get(mancha),
                            (String) c.get("control"));
                    Map<String, Object> sumTerrenos = mapper.selectOne(sqlSumTerrenos.getSql());
                    // geometry is removed so it does not become a CSV column.
                    sumTerrenos.remove("geometry");
                    listSumaTerrenos.add(sumTerrenos);

                }

                r.put("listSumaTerrenos", listSumaTerrenos);
            }

            r.put("control", c);

            list.add(r);
        }

        result.put("data",list);
        // Always 0 or more here, which generateCsv reads as the complex layout.
        result.put("lands",numLands);

        return result;
    }



    public byte[] generateCsv(Map<String, Object> map) throws IOException {


        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Writes ISO-8859-1 bytes with a comma separator, double-quote quoting, escape char 0
        // (opencsv's no-escape value) and \n line ends.
        CSVWriter writer = new CSVWriter(new OutputStreamWriter(baos, "ISO8859-1"), ',', '\"', (char) 0, "\n");

        // lands must hold an Integer. -1 selects the simple layout; any other value is the number
        // of parcel blocks in the complex header.
        int numLands = (int) map.get("lands");

        List<Map<String, Object>> data = (List<Map<String, Object>>) map.get("data");

        if (numLands == -1) {
            generateCsvSimple(writer, data);
        } else {
            generateComplexCsv(writer, data, numLands);
        }

        // Closing the writer flushes its buffered text into baos, so the bytes must be read only
        // after this.
        writer.close();
        baos.close();

        return baos.toByteArray();
    }

    ////////////////////////////// Complex Methods

    private void generateComplexCsv(CSVWriter writer, List<Map<String, Object>> maps, int numLands) {

        // The header comes first, then one row per control.
        writeComplexHeader(writer, maps, numLands);

        // los valores
        List<String> row = null;
        Map<String, Object> control = null;
        List<Map<String, Object>> terrenos = null;

        // Each row holds the control values in map order, followed by every parcel's values. A
        // control with fewer parcels than numLands gives a row shorter than the header, for
        // example 1 parcel against a header sized for 3.
        for (Map<String, Object> map : maps) {
            row = new ArrayList<>();
            control = (Map<String, Object>) map.get("control");

            // los valores del control
            for (Entry<String, Object> e : control.entrySet()) {
                // String.valueOf writes a null value as the text null.
                row.add(String.valueOf(e.getValue()));
            }
            // los terrenos
            if (map.containsKey("listSumaTerrenos")) {

                terrenos = (List<Map<String, Object>>) map.get("listSumaTerrenos");
                for (Map<String, Object> terreno : terrenos) {
                    for (Entry<String, Object> e : terreno.entrySet()) {
                        row.add(String.valueOf(e.getValue()));
                    }
                }
            }

            writer.writeNext(row.toArray(new String[0]));

        }

    }

    // escribimos el header del csv
    private void writeComplexHeader(CSVWriter writer, List<Map<String, Object>> maps, int numLands) {

        // sin controles no hay header
        if (maps.isEmpty()) return;
        // Column names come only from the first control's keys.
        Map<String, Object> map = (Map<String, Object>) maps.get(0).get("control");
        Map<String, Object> aboutLand = aboutLand(maps);

        String rowHeader = rowHeader(map);
        String rowHeaderLand = "";

        // aboutLand is null when no control has parcels, which leaves the land block empty.
        if (aboutLand != null) {
            rowHeaderLand += rowHeader(aboutLand);
        }
        // un bloque de columnas por cada terreno
        String rowHeaderLands = rowHeaderLand;
        // The block already holds one copy, so the loop adds numLands-1 more; 3 parcels give three
        // copies.
        for (int i = 1; i < numLands; i++) {
            rowHeaderLands += rowHeaderLand;
        }

        rowHeader += rowHeaderLands;
        // Each rowHeader piece ends in a comma, and split drops the trailing empty string, so no
        // blank last column appears.
        writer.writeNext(rowHeader.split(","));

    }

    // obtiene un ejemplo de terreno para obtener el header
    private Map<String, Object> aboutLand(List<Map<String, Object>> maps) {

        // Returns the first parcel of the first control that has any. listSumaTerrenos is stored
        // only for a non-empty parcel list, so get(0) exists.
        for (Map<String, Object> map : maps) {
            if (map.containsKey("listSumaTerrenos")) {
                List<Map<String, Object>> abouts = (List<Map<String, Object>>) map.get("listSumaTerrenos");
                return abouts.get(0);

            }
        }

        return null;
    }

    ///////////////////// Simple Methods

    private void generateCsvSimple(CSVWriter writer, List<Map<String, Object>> maps) throws IOException {

        // los valores; sin filas el csv queda vacio
        List<String> row = null;
        // Header names come from the first row's keys. An empty list writes nothing at all.
        if (!maps.isEmpty()) writeHeader(writer, maps.get(0));
        for (Map<String, Object> map : maps) {
            row = new ArrayList<>();
            for (Entry<String, Object> e : map.entrySet()) {
                row.add(String.valueOf(e.getValue()));
            }
            writer.writeNext(row.toArray(new String[0]));
        }
    }

    // escribimos el header del csv
    private void writeHeader(CSVWriter writer, Map<String, Object> map) {

        String rowHeader = rowHeader(map);
        writer.writeNext(rowHeader.split(","));

    }

    /**
     * Builds a comma-terminated list of column titles from map keys using the description enums. A
     * key known as a whole uses its description. Otherwise the key is split on _ and, if its first
     * part is known, each part is translated and joined with no separator. Known parts use their
     * description, parts starting with a digit use their product description (dropped if not
     * found), and other parts stay as written. If the first part is unknown, the raw key is used.
     */
    private String rowHeader(Map<String, Object> map) {
        String row = "";
        String key = null;
        String[] arrayKey = null;

        AmcaValueCellDescriptions description = null;
        AmcaProductsDescriptions prodDescription = null;
        // obtenemos el header
        for(Entry<String, Object> e : map.entrySet()) {
            key = e.getKey().toString();

            description = AmcaValueCellDescriptions.varOf(key);

            if (description != null) {
                row += description.getDescription();
            } else {

                arrayKey = key.split("_");

                description = AmcaValueCellDescriptions.varOf(arrayKey[0]);

                // si no existe el primer item en el enum se usa la llave completa
                if (description != null) {
                    row += description.getDescription();

                    for (int i=1; i<arrayKey.length; i++) {

                        description = AmcaValueCellDescriptions.varOf(arrayKey[i]);

                        if (description != null) {
                            row += description.getDescription();
                        } else {
                            if (Character.isDigit(arrayKey[i].charAt(0))) {

                                // A part starting with a digit is parsed as a whole integer, so
                                // the 12 in a key ending _12 looks up product 12.
                                prodDescription = AmcaProductsDescriptions.valueOf(Integer.parseInt(arrayKey[i]));

                                if(prodDescription != null) {
                                    row += prodDescription.getDescription();
                                }
                                continue;
                            }
                            row += arrayKey[i];
                        }

                    }
                } else {
                    row += key;
                }
            }

            row += ",";
        }
        return row;
    }

}
