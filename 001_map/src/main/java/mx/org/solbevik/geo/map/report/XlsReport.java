/*
 * generate builds the whole workbook in memory and returns its bytes. The sheet is named from the
 * title, or "Datos" when the title is null, and addRow fills each row cell by cell.
 */
package mx.org.solbevik.geo.map.report;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import mx.org.solbevik.geo.map.model.ExportXls;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Writes an ExportXls as an xlsx workbook of one sheet: the columns row when there are columns,
 * then one row per entry of values, one text cell per string.
 */
public class XlsReport {

    private ExportXls export;

    public XlsReport(ExportXls export) {
        this.export = export;
    }

    public byte[] generate() throws IOException {
        try (XSSFWorkbook workbook = new XSSFWorkbook();
                ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            String title = export.getTitle() != null ? export.getTitle() : "Datos";
            // createSafeSheetName replaces characters that sheet names forbid and cuts the name to
            // 31 characters, so a title such as "a/b" still gives a valid sheet.
            Sheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(title));
            // Index of the next row. After a header it is 1, so the data starts at row 1; with no
            // columns the data starts at row 0.
            int numrow = 0;
            if (export.getColumns() != null && !export.getColumns().isEmpty()) {
                addRow(sheet.createRow(numrow++), export.getColumns());
            }
            if (export.getValues() != null) {
                for (List<String> values : export.getValues()) {
                    addRow(sheet.createRow(numrow++), values);
                }
            }
            // The workbook is written while still open, and the bytes are taken before both
            // resources close.
            workbook.write(baos);
            return baos.toByteArray();
        }
    }

    /**
     * Fills cells left to right from column 0, one for each string, so the row is as wide as its
     * list.
     */
    private void addRow(Row row, List<String> values) {
        int numcell = 0;
        for (String value : values) {
            row.createCell(numcell++).setCellValue(value);
        }
    }
}
