/*
 * Uploads CSV files of addresses and street crossings to the geocoding endpoints, then reads back
 * what the export store kept for each upload. SolrStandIn serves the search requests, and its port
 * reaches the application as solr.server. upload posts the multipart file and checks that two of
 * three rows were found. It then takes the returned id, selects the "share" connection and loads
 * the stored ExportXls, whose rows the tests inspect column by column.
 */
package mx.org.solbevik.geo.map.web.controller;

import static org.hamcrest.Matchers.greaterThan;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.util.List;

import mx.org.solbevik.geo.map.MapTest;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.model.ExportXls;
import mx.org.solbevik.geo.map.service.ExportService;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import stubs.solr.SolrStandIn;

/**
 * Geocoding against the search stand-in, started here on a free port.
 */
class GeocodingControllerTest extends MapTest {

	/**
	 * Spliced into the middle of each CSV row below. Its leading comma leaves the fourth field
	 * empty and its trailing comma ends the place before settlement and postcode. Every row
	 * therefore has nine fields, for example 1, AV JUAREZ, 10, empty, CIUDAD DE MEXICO,
	 * CUAUHTEMOC, CIUDAD DE MEXICO, CENTRO, 06000.
	 */
	private static final String PLACE = ",CIUDAD DE MEXICO,CUAUHTEMOC,CIUDAD DE MEXICO,";

	private static HttpServer solr;

	@Autowired
	private ExportService exportService;
	@Autowired
	private ObjectMapper objectMapper;

	/**
	 * Dynamic property methods run before the Spring context is built. The server is therefore
	 * started here, and the port it actually bound is read from getAddress rather than the 0
	 * passed in.
	 */
	@DynamicPropertySource
	static void solr(DynamicPropertyRegistry registry) throws Exception {
		solr = SolrStandIn.start(0);
		registry.add("solr.server", () -> "http://localhost:" + solr.getAddress().getPort());
	}

	@AfterAll
	static void stopSolr() {
		// stop(0) closes the server at once, without waiting for exchanges still open.
		solr.stop(0);
	}

	@Test
	void addressFileStoresRowsWithTheirLocations() throws Exception {
		// Rows 1 and 2 are found and row 3 is not. A found row gains three columns from index 8:
		// street and number joined, then two coordinate pairs. The row that was not found keeps
		// only its eight columns.
		String csv = "1,AV JUAREZ,10" + PLACE + "CENTRO,06000\n"
				+ "2,FRANCISCO I MADERO,5" + PLACE + "CENTRO,06000\n"
				+ "3,CALLE SIN NOMBRE,99" + PLACE + "CENTRO,06000\n";
		List<List<String>> rows = upload("/geocoding/file/address", csv, "hasSettlement", "true");
		assertEquals(List.of("AV JUAREZ 10", "-11036514.88,2206300.30", "19.4357,-99.1427"), rows.get(0).subList(8, 11));
		assertEquals("FRANCISCO I MADERO 5", rows.get(1).get(8));
		assertEquals(8, rows.get(2).size());
	}

	@Test
	void streetFileOnPostcodeCore() throws Exception {
		// Street rows name two streets, and a found row gains "first Y second" at index 8. The
		// second row shares postcode 06000 with the first but is not found, while the third, in
		// 06700, is.
		String csv = "1,AV JUAREZ,BALDERAS" + PLACE + ",06000\n"
				+ "2,FRANCISCO I MADERO,BOLIVAR" + PLACE + ",06000\n"
				+ "3,AV INSURGENTES SUR,DURANGO" + PLACE + ",06700\n";
		List<List<String>> rows = upload("/geocoding/file/street", csv, "hasSettlement", "false", "hasSetCp", "true", "hasSetOr", "false");
		assertEquals("AV JUAREZ Y BALDERAS", rows.get(0).get(8));
		assertEquals(8, rows.get(1).size());
		assertEquals("AV INSURGENTES SUR Y DURANGO", rows.get(2).get(8));
	}

	@Test
	void emptyFileIsStoredAndShortRowFails() throws Exception {
		// An empty file still creates an export record with an id above 0 and zero rows found.
		mvc.perform(multipart("/geocoding/file/address").file(csv("")).param("hasSettlement", "false"))
			.andExpect(jsonPath("$.id").value(greaterThan(0)))
			.andExpect(jsonPath("$['Found records']").value(0));
		// A row with only an id has no street, which SolrQuery cannot take.
		mvc.perform(multipart("/geocoding/file/address").file(csv("1\n")).param("hasSettlement", "false"))
			.andExpect(jsonPath("$.success").value(false))
			.andExpect(jsonPath("$.id").doesNotExist());
	}

	/**
	 * Posts the file, expects 2 records found and returns the rows kept in the export store.
	 */
	private List<List<String>> upload(String path, String csv, String... params) throws Exception {
		// params is read as name, value pairs, and an odd count would make params[i + 1] throw
		// ArrayIndexOutOfBoundsException.
		var request = multipart(path).file(csv(csv));
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		String body = mvc.perform(request)
			.andExpect(status().isOk())
			.andExpect(jsonPath("$.success").value(true))
			.andExpect(jsonPath("$['Found records']").value(2))
			.andReturn().getResponse().getContentAsString();
		// The id in the reply is the key under which the export store kept this upload.
		int id = objectMapper.readTree(body).get("id").asInt();
		// Selects the "share" connection context before findById reads the export.
		ConnectionContextHolder.setConnectionInfo("share", true);
		// findById returns JSON text, which is mapped back to ExportXls. All three uploaded rows
		// are kept, found or not, so the callers can check both kinds.
		ExportXls stored = objectMapper.readValue(exportService.findById(id), ExportXls.class);
		assertEquals(3, stored.getValues().size());
		return stored.getValues();
	}

	/**
	 * Wraps content as a UTF-8 text/csv upload in the multipart part named file.
	 */
	private static MockMultipartFile csv(String content) {
		return new MockMultipartFile("file", "rows.csv", "text/csv", content.getBytes(StandardCharsets.UTF_8));
	}
}
