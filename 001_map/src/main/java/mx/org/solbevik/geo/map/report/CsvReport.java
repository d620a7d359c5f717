/*
 * generate writes into an in-memory buffer and returns its bytes, with CSVWriter's default comma
 * separator and quoting. A null columns list or values list is skipped rather than causing a
 * failure.
 */
package mx.org.solbevik.geo.map.report;

import com.opencsv.CSVWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

import mx.org.solbevik.geo.map.model.ExportXls;

/**
 * Writes an ExportXls as UTF-8 CSV: the columns row when there are columns, then one record per
 * entry of values.
 */
public class CsvReport {

    private ExportXls export;

    public CsvReport(ExportXls export) {
        this.export = export;
    }

    public byte[] generate() throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Closing the writer at the end of try-with-resources flushes the UTF-8 encoder before
        // baos is read, so buffered text is not lost.
        try (CSVWriter writer = new CSVWriter(new OutputStreamWriter(baos, StandardCharsets.UTF_8))) {
            if (export.getColumns() != null && !export.getColumns().isEmpty()) {
                writer.writeNext(export.getColumns().toArray(new String[0]));
            }
            if (export.getValues() != null) {
                for (List<String> values : export.getValues()) {
                    writer.writeNext(values.toArray(new String[0]));
                }
            }
        }
        return baos.toByteArray();
    }
}
