/*
 * Turns a list of row maps into CSV bytes: the first map's keys become the header and each map
 * becomes one record. A key equal to "id" in any letter case is left out of both, and a "nombre"
 * key is shown under the table's user alias.
 */
package mx.org.solbevik.geo.map.report;

import com.opencsv.CSVWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.xml.model.Table;

public class QueryTotalsReportCsv {
    
    private List<Map<String, Object>> elements;
    
    private Table table;
    
    public QueryTotalsReportCsv(List<Map<String, Object>> elements, Table table) {
        this.elements = elements;
        this.table = table;
    }
    
    public ByteArrayOutputStream generate() throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Output is ISO-8859-1. Fields are quoted with '"', no escape character is used, and each
        // record ends with a newline.
        CSVWriter writer = new CSVWriter(new OutputStreamWriter(baos, "ISO8859-1"), ',', '"', '\0', "\n");
                
        // numrow only gates the header, which is written once from the first row's keys before
        // that row's values; an empty list gives an empty stream.
        int numrow = 0;
        for (Map<String, Object> row : elements) {
            if (numrow == 0) {
                addHeader(writer, row);
                numrow++;
            }
            addRow(writer, row);
        }
        
        // Closing the writer flushes the encoded text into baos; closing a ByteArrayOutputStream
        // has no effect, so its bytes stay readable.
        writer.close();
        baos.close();
        return baos;
    }
    
    /**
     * Values line up with the header only when every map iterates its keys in the same order as
     * the first one.
     */
    private void addRow(CSVWriter writer, Map<String, Object> map) {
        List<String> row = new ArrayList<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // String.valueOf writes a null value as the text "null".
            String v = String.valueOf(entry.getValue());
            if (!entry.getKey().equalsIgnoreCase("id")) {
                row.add(v);
            }
        }
        writer.writeNext(row.toArray(new String[0]));
    }
    
    private void addHeader(CSVWriter writer, Map<String, Object> map) {
        List<String> title = new ArrayList<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {

            String v = entry.getKey();
            if (!v.equalsIgnoreCase("id")) {
                // For keys id, nombre, total the header is the user alias followed by total.
                if (v.equalsIgnoreCase("nombre"))
                    v = table.getUserAlias();
                title.add(v);
            }
        }

        writer.writeNext(title.toArray(new String[0]));
    }

}
