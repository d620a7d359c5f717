/*
 * Exercises several endpoints through MockMvc against rows loaded from layer-export.sql before
 * each test: layer export, field types, the tables catalogue and tool statistics. Results are read
 * back from the share and tools schemas with a JdbcTemplate. The JSON, xlsx and csv export tests
 * check the same table title and rows in three formats. The events tests check a stored event
 * together with its layers, and a refused event that leaves no rows.
 */
package mx.org.solbevik.geo.map.web;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.servlet.ServletException;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import mx.org.solbevik.geo.map.MapTest;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * /export/layer (+ /xls, /csv), /fieldtypes, /tableindb and /tools/stats/events/add.
 */
class LayerExportToolsTest extends MapTest {

	/**
	 * The escuelas table of project mdm6, sent as the body of every export request.
	 */
	private static final String LAYER = "{\"table\":\"escuelas\",\"project\":\"mdm6\"}";

	/**
	 * The expected sheet: a heading, the table title, a blank row, the column aliases and two data
	 * rows. A missing value reads back as an empty string.
	 */
	private static final List<List<String>> ROWS = List.of(List.of("Tabla de atributos"),
			List.of("Tabla: Escuelas"), List.of(""), List.of("Nombre", "Clave geoestadística", "Turno"),
			List.of("Escuela Benito Juárez", "090150001", "Matutino"), List.of("Escuela Sor Juana", "090150002", ""));

	@Autowired
	private DataSource dataSource;

	@BeforeEach
	void rows() throws Exception {
		// The script runs before every test, so each test starts from the rows it loads.
		sql("layer-export.sql");
	}

	private JdbcTemplate db() {
		// The JdbcTemplate uses the same routed data source as the application, so the share
		// context must be set on this thread before each query.
		ConnectionContextHolder.setConnectionInfo("share", false);
		return new JdbcTemplate(dataSource);
	}

	@Test
	void exportLayer() throws Exception {
		mvc.perform(post("/export/layer").contentType(MediaType.APPLICATION_JSON).content(LAYER))
				.andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.id").value(1));
		String json = db().queryForObject("select json from share.export where id = 1", String.class);
		// The colon in the title comes back as an underscore, as it does in the xlsx file name.
		assertEquals("Tabla_ Escuelas", new ObjectMapper().readTree(json).get("title").asText());
	}

	@Test
	void exportLayerXls() throws Exception {
		byte[] data = mvc.perform(post("/export/layer/xls").contentType(MediaType.APPLICATION_JSON).content(LAYER))
				.andExpect(header().string("Content-Type", "application/vnd.ms-excel"))
				.andExpect(header().string("Content-Disposition", containsString("Tabla_ Escuelas.xlsx")))
				.andReturn().getResponse().getContentAsByteArray();
		List<List<String>> rows = new ArrayList<>();
		try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(data))) {
			// Every cell is read as a string, so a numeric-looking key such as 090150001 has to be
			// stored as text; a numeric cell would make getStringCellValue throw.
			for (Row row : wb.getSheetAt(0)) {
				List<String> cells = new ArrayList<>();
				for (Cell cell : row) {
					cells.add(cell.getStringCellValue());
				}
				rows.add(cells);
			}
		}
		assertEquals(ROWS, rows);
	}

	@Test
	void exportLayerCsv() throws Exception {
		byte[] data = mvc.perform(post("/export/layer/csv").contentType(MediaType.APPLICATION_JSON).content(LAYER))
				.andExpect(header().string("Content-Type", "text/csv"))
				.andReturn().getResponse().getContentAsByteArray();
		// Every value is quoted, each row ends with a bare newline, and comparing the decoded text
		// exactly also rules out a byte order mark.
		assertEquals("\"Tabla de atributos\"\n\"Tabla: Escuelas\"\n\"\"\n\"Nombre\",\"Clave geoestadística\",\"Turno\"\n"
				+ "\"Escuela Benito Juárez\",\"090150001\",\"Matutino\"\n\"Escuela Sor Juana\",\"090150002\",\"\"\n",
				new String(data, StandardCharsets.UTF_8));
	}

	@Test
	void exportUnknownTable() {
		// no check is added: the lookup's own exception ends the request
		ServletException e = assertThrows(ServletException.class, () -> mvc.perform(post("/export/layer")
				.contentType(MediaType.APPLICATION_JSON).content("{\"table\":\"nada\",\"project\":\"mdm6\"}")));
		// The lookup's exception is the direct cause of the ServletException.
		assertInstanceOf(TableNotFoundException.class, e.getCause());
	}

	@Test
	void fieldTypes() throws Exception {
		// The names are expected in this exact order for all three forms of the request.
		String[] sorted = { "Decimal", "Entero", "fecha", "texto" };
		// without a body or content type (an optional JSON body made this ambiguous)
		mvc.perform(post("/fieldtypes"))
				.andExpect(jsonPath("$.fieldTypes[*].name", contains(sorted)));
		// The project can be given in a JSON body or as a form parameter, and both give the same
		// list.
		mvc.perform(post("/fieldtypes").contentType(MediaType.APPLICATION_JSON).content("{\"proyName\":\"mdm6\"}"))
				.andExpect(jsonPath("$.fieldTypes[*].name", contains(sorted)));
		mvc.perform(post("/fieldtypes").contentType(MediaType.APPLICATION_FORM_URLENCODED).param("proyName", "mdm6"))
				.andExpect(jsonPath("$.fieldTypes[*].name", contains(sorted)));
	}

	@Test
	void tableInDb() throws Exception {
		// A GET fills tools.tables; the rows read back map each alias to its user alias and its
		// table name.
		mvc.perform(get("/tableindb")).andExpect(jsonPath("$.success").value(true));
		assertEquals("Escuelas", db().queryForObject("select user_alias from tools.tables where alias = 'escuelas'", String.class));
		assertEquals("export", db().queryForObject("select name from tools.tables where alias = 'share'", String.class));
	}

	private static String event(String session) {
		// An event with one layer in layers that has a title and one in eventLayers that has none.
		// The label holds an HTML entity, and session is the field the invalid case leaves empty.
		return "[{\"id\":\"buffer\",\"format\":\"png\",\"text\":\"Mapa de escuelas\",\"observations\":\"lon: -99.1, lat: 19.4\","
				+ "\"polygon\":\"POLYGON((1 2, 3 4, 1 2))\",\"geoData\":{\"cvegeo\":\"09,09015\",\"label\":\"Ciudad de M&eacute;xico\"},"
				+ "\"view\":{\"point1\":\"-99.2,19.3\",\"point2\":\"-99.0,19.5\",\"resolution\":\"152.874056542\",\"zoom\":10},"
				+ "\"layers\":[{\"idLayer\":\"c100\",\"userSelection\":true,\"texts\":{\"title\":\"Censo\"}}],"
				+ "\"eventLayers\":[{\"idLayer\":\"escuelas\"}],\"proyName\":\"mdm6\",\"session\":\"" + session
				+ "\",\"timer\":30,\"platform\":\"desktop\"}]";
	}

	@Test
	void addEvents() throws Exception {
		mvc.perform(post("/tools/stats/events/add").contentType(MediaType.APPLICATION_JSON).content(event("12345678901234")))
				.andExpect(status().isOk()).andExpect(jsonPath("$.success").value(true));
		// The entity &eacute; is stored decoded as é.
		assertEquals("Ciudad de México", db().queryForObject("select label from tools.events where id = 'buffer'", String.class));
		// Layers from both lists end up in tools.event_layers; the eventLayers one has a null
		// title, shown here as the text null.
		assertEquals(List.of("c100 Censo", "escuelas null"), db().queryForList(
				"select id_layer || ' ' || coalesce(title, 'null') from tools.event_layers order by id_layer", String.class));
	}

	@Test
	void addEventsInvalid() throws Exception {
		// An empty session is refused with 400 and success false.
		mvc.perform(post("/tools/stats/events/add").contentType(MediaType.APPLICATION_JSON).content(event("")))
				.andExpect(status().isBadRequest()).andExpect(jsonPath("$.success").value(false));
		// No event row is stored for the refused request.
		assertEquals(0, (int) db().queryForObject("select count(*) from tools.events", Integer.class));
	}
}
