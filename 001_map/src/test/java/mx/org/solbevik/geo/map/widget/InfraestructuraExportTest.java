/*
 * Requests infrastructure exports as xlsx, csv and shp, waits for the asynchronous response and
 * unzips it into a name-to-bytes map sorted by name. The tests then inspect the files inside.
 * objeto is a comma-separated list of keys: the tests use keys from two sectors, a single key, and
 * a key that matches nothing. Spreadsheets are read with POI, CSV as UTF-8 text, and shapefiles
 * through their raw header bytes in assertShapefile.
 */
package mx.org.solbevik.geo.map.widget;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import mx.org.solbevik.geo.map.MapTest;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.MvcResult;

/**
 * GET /export/infraestructura/{ext}: a zip with one file per sector (and per geometry type for
 * shapefiles) of the infrastructure rows that the filter selects.
 */
class InfraestructuraExportTest extends MapTest {

	@BeforeEach
	void rows() throws Exception {
		// Runs before every test, so each starts by running infraestructura-export.sql.
		sql("infraestructura-export.sql");
	}

	@Test
	void xlsx() throws Exception {
		// Three keys over two sectors give two files. The TreeMap keeps names sorted, so comparing
		// against a list does not depend on zip order.
		Map<String, byte[]> zip = export("xlsx", "1010101,2010101,2010102");
		assertEquals(List.of("primario_1_parte1.xlsx", "secundario_2_parte1.xlsx"), List.copyOf(zip.keySet()));
		List<String> rows = new ArrayList<>();
		try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(zip.get("secundario_2_parte1.xlsx")))) {
			// Every cell is read with getStringCellValue, which throws for a numeric cell, so this
			// also checks that all cells are text. Cells are joined with | so that whole rows can
			// be compared.
			for (Row row : book.getSheetAt(0)) {
				List<String> cells = new ArrayList<>();
				row.forEach((Cell cell) -> cells.add(cell.getStringCellValue()));
				rows.add(String.join("|", cells));
			}
		}
		assertTrue(rows.contains("Nombre|Clave de entidad|Clave de municipio"), rows.toString());
		assertTrue(rows.contains("Subestación Norte|31|050"), rows.toString());
		assertTrue(rows.contains("Línea Norte|31|050"), rows.toString());
	}

	@Test
	void csv() throws Exception {
		Map<String, byte[]> zip = export("csv", "1010101,2010101,2010102");
		assertEquals(List.of("primario_1_parte1.csv", "secundario_2_parte1.csv"), List.copyOf(zip.keySet()));
		String csv = new String(zip.get("primario_1_parte1.csv"), StandardCharsets.UTF_8);
		// Every field is quoted, rows end with a newline, and the column names come first.
		assertTrue(csv.contains("\"nombre\",\"cve_ent\",\"cve_mun\"\n\"Presa La Angostura\",\"07\",\"001\"\n"), csv);
		assertTrue(csv.contains("\"Canal Norte\",\"07\",\"001\""), csv);
	}

	/**
	 * Shapefiles are read here from their bytes: the shape type in the .shp header, the record
	 * count in the .dbf header, and the names in the .dbf records.
	 */
	@Test
	void shp() throws Exception {
		Map<String, byte[]> zip = export("shp", "1010101,2010101,2010102");
		// Sixteen entries make four per shapefile for the four layers below, a point layer and a
		// line layer for each sector.
		assertEquals(16, zip.size(), zip.keySet().toString());
		assertShapefile(zip, "primario_p1_parte1", 1, "Presa La Angostura");
		assertShapefile(zip, "primario_l1_parte1", 3, "Canal Norte");
		assertShapefile(zip, "secundario_p2_parte1", 1, "Subestación Norte");
		assertShapefile(zip, "secundario_l2_parte1", 3, "Línea Norte");
		// The .prj is read as ASCII text and must carry "6372" with its quotes.
		assertTrue(new String(zip.get("secundario_l2_parte1.prj"), StandardCharsets.US_ASCII).contains("\"6372\""));
	}

	@Test
	void aSectorAloneKeepsItsName() throws Exception {
		// A single sector gives the same file name it has in the two-sector export.
		assertEquals(List.of("secundario_2_parte1.csv"), List.copyOf(export("csv", "2010101").keySet()));
	}

	@Test
	void nothingMatchedGivesAnEmptyZip() throws Exception {
		// When nothing matches, the zip has no entries at all.
		assertEquals(Map.of(), export("shp", "3010101"));
	}

	private void assertShapefile(Map<String, byte[]> zip, String name, int shapeType, String nombre) {
		// In the shapefile header, the int at byte 32 is the shape type in little-endian order (1
		// point, 3 polyline). In the dBASE header, bytes 4 to 7 hold the record count, expected to
		// be 1. The name is found by scanning the .dbf bytes as UTF-8 text.
		ByteBuffer shp = ByteBuffer.wrap(zip.get(name + ".shp")).order(ByteOrder.LITTLE_ENDIAN);
		ByteBuffer dbf = ByteBuffer.wrap(zip.get(name + ".dbf")).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals(shapeType, shp.getInt(32), name);
		assertEquals(1, dbf.getInt(4), name);
		assertTrue(new String(zip.get(name + ".dbf"), StandardCharsets.UTF_8).contains(nombre), name);
		assertTrue(zip.containsKey(name + ".shx"), name);
	}

	/**
	 * The endpoint answers asynchronously. asyncStarted checks that, and getAsyncResult waits for
	 * the result before the response bytes are read.
	 */
	private Map<String, byte[]> export(String ext, String objeto) throws Exception {
		MvcResult result = mvc.perform(get("/export/infraestructura/" + ext).param("objeto", objeto))
				.andExpect(request().asyncStarted()).andReturn();
		result.getAsyncResult();
		Map<String, byte[]> entries = new TreeMap<>();
		try (ZipInputStream zip = new ZipInputStream(
				new ByteArrayInputStream(result.getResponse().getContentAsByteArray()))) {
			// readAllBytes stops at the end of the current entry, so each name gets only its own
			// bytes.
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
				entries.put(entry.getName(), zip.readAllBytes());
			}
		}
		return entries;
	}
}
