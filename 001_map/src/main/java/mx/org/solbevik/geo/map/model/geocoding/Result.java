/*
 * Pairs an exported ExportXls with the number of records found; the no-argument constructor leaves
 * the file null and the count 0.
 */
package mx.org.solbevik.geo.map.model.geocoding;

import mx.org.solbevik.geo.map.model.ExportXls;

public class Result {
    private ExportXls file;
    private int recordsFound;

    public Result() { }

    public Result(ExportXls file, int recordsFound) {
        this.file = file;
        this.recordsFound = recordsFound;
    }

    public ExportXls getFile() {
        return file;
    }

    public void setFile(ExportXls file) {
        this.file = file;
    }

    public int getRecordsFound() {
        return recordsFound;
    }

    public void setRecordsFound(int recordsFound) {
        this.recordsFound = recordsFound;
    }
}
