/*
 * Builds a zip archive in memory with one report file per layer. Each addLayerToZip call renders
 * the rows as CSV or through QueryTotalsReport and stores them as one entry; getZip then finishes
 * the archive and returns its bytes. Writes pass through the zip stream, then the buffer, into the
 * byte array, so getZip must come after every addLayerToZip call, since it closes the zip stream.
 */
package mx.org.solbevik.geo.map.report;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import mx.org.solbevik.geo.map.xml.model.Table;

import org.apache.poi.util.IOUtils;

public class ZipReport {
    
    private ByteArrayOutputStream byteArrayOutputStream;
    private ZipOutputStream zipOutputStream;
    private BufferedOutputStream bufferedOutputStream;
    private String type;
    
    public ZipReport(String type) {
        this.byteArrayOutputStream = new ByteArrayOutputStream();
        this.bufferedOutputStream = new BufferedOutputStream(byteArrayOutputStream);
        this.zipOutputStream = new ZipOutputStream(bufferedOutputStream);
        this.type = type; 
    }

    public void addLayerToZip(List<Map<String, Object>> elements, Table table) {
        try {
            ByteArrayOutputStream report = createArchive(elements, table);
            InputStream reportInput = new ByteArrayInputStream(report.toByteArray());
            // The entry name is the alias plus the trimmed type, e.g. alias "pob" with type "csv"
            // gives "pob.csv". A repeated name makes putNextEntry throw, and the error reaches the
            // caller.
            zipOutputStream.putNextEntry(new ZipEntry(table.getAlias() + "." + type.trim()));
            // The whole report is copied through the zip stream, which compresses it into the
            // current entry; closeEntry ends that entry so the next call can open another.
            IOUtils.copy(reportInput, zipOutputStream);
            reportInput.close();
            zipOutputStream.closeEntry();

        } catch (IOException e) {
            // IO errors leave this method unchecked, so callers need not declare IOException.
            throw new UncheckedIOException(e);
        }
    }
    
    private void close() {
        if (zipOutputStream != null) {
            try {
                // finish writes the archive's closing records and flush pushes buffered bytes into
                // byteArrayOutputStream; both must happen before the bytes are read. An
                // IOException here is printed, not thrown.
                zipOutputStream.finish();
                zipOutputStream.flush();
                IOUtils.closeQuietly(zipOutputStream);                
            } catch (IOException e) {
                e.printStackTrace();
            }
        }        
    }   
    
    private ByteArrayOutputStream createArchive(List<Map<String, Object>> elements, Table table) throws IOException {

        // Only the exact string "csv" selects the CSV writer; any other type, including "csv" with
        // surrounding spaces, goes to QueryTotalsReport.
        if (type.equals("csv")) {

            try {
                QueryTotalsReportCsv reportCsv = new QueryTotalsReportCsv(elements, table);
                return reportCsv.generate();
            } catch (IOException ex) {
                throw new IOException("Can't create the archive CSV");
            }            

        } else {

            try {
                QueryTotalsReport report = new QueryTotalsReport(table, null, elements);
                return report.generate();
            } catch (IOException e) {
                throw new IOException("Can't create the archive XLS");
            }
        }
    }
    
    public byte[] getZip() {
        // The archive is finished here, so the returned array holds every entry added so far.
        close();
        return byteArrayOutputStream.toByteArray();
    }
}
