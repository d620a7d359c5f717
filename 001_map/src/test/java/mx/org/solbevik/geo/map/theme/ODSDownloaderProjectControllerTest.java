/*
 * Posts project definitions to /themeODS. The two-layer project in ods.json must come back as a
 * zip attachment holding a .pmd file and a .dcm file, with the expected layer, strata and metadata
 * entries. A layer with no relation node must stop the request with ThemeXMLFileException.
 */
package mx.org.solbevik.geo.map.theme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import mx.org.solbevik.geo.map.MapTest;
import mx.org.solbevik.geo.map.theme.exception.ThemeXMLFileException;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.MediaType;

class ODSDownloaderProjectControllerTest extends MapTest {

	@Test
	void projectOfTwoLayersIsZipped() throws Exception {
		// The request body is read from the test resources as UTF-8.
		String json = new ClassPathResource("ods.json").getContentAsString(StandardCharsets.UTF_8);
		// Both headers are compared verbatim, so the form-data disposition and the file name with
		// its space must stay exactly as they are.
		byte[] zip = mvc.perform(post("/themeODS").contentType(MediaType.APPLICATION_JSON).content(json))
				.andExpect(header().string("Content-Type", "application/zip"))
				.andExpect(header().string("Content-Disposition", "form-data; name=\"attachment\"; filename=\"Proyecto ODS 09.zip\""))
				.andReturn().getResponse().getContentAsByteArray();
		// A LinkedHashMap keeps entry order, so the key check below also requires the .pmd to come
		// before the .dcm.
		Map<String, String> files = new LinkedHashMap<>();
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
			for (ZipEntry e; (e = in.getNextEntry()) != null;) {
				// ISO-8859-1 maps each byte to exactly one char, so the text can be searched
				// whatever encoding the files use.
				files.put(e.getName(), new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
			}
		}
		assertEquals("[ODS 09.pmd, ODS 09.dcm]", files.keySet().toString());
		String pmd = files.get("ODS 09.pmd");
		// The Java literal escapes the backslash, so the file contains a single backslash between
		// the folder and the shapefile name.
		assertTrue(pmd.contains("<layer expanded=\"True\" fileName=\"Cartografia\\ent.shp\""), pmd);
		assertTrue(pmd.contains("fileName=\"Cartografia\\mun.shp\""), pmd);
		// A stratum carries its colour as r:g:b, along with its count and bounds, as attributes of
		// one element.
		assertTrue(pmd.contains("<strata caption=\"Alta\" color=\"128:21:2\" count=\"4\" max=\"900\" min=\"100\""), pmd);
		// Metadata entries keep the file extension when one is given, as with Metodologia.pdf, and
		// have none otherwise, as with Glosario.
		assertTrue(files.get("ODS 09.dcm").contains("<web fileName=\"Metadatos\\Metodologia.pdf\" name=\"Metodologia\"/>"));
		assertTrue(files.get("ODS 09.dcm").contains("<web fileName=\"Metadatos\\Glosario\" name=\"Glosario\"/>"));
	}

	@Test
	void layerWithoutRelationsIsRefused() {
		// A minimal project: one layer with a polygon style but no relations.
		String json = "{\"target\": \"09\", \"name\": \"P\", \"spaceView\": \"V\", \"groupName\": \"G\","
				+ " \"extent\": {\"xmin\": \"1\", \"ymin\": \"1\", \"xmax\": \"2\", \"ymax\": \"2\"},"
				+ " \"layers\": [{\"cvegeo\": \"0\", \"level\": 1, \"name\": \"E\", \"alias\": \"e\", \"zorder\": \"1\","
				+ " \"indexDoc\": \"0\", \"attribute\": \"n\", \"polygon\": {\"color\": \"1 1 1\", \"pattern\": \"0\","
				+ " \"outLineColor\": \"0 0 0\", \"outLineWidth\": \"1\", \"outLineStyle\": \"0\"}}]}";
		// The handler's exception leaves perform wrapped, so the type and message are read from
		// its cause.
		Exception e = assertThrows(Exception.class,
				() -> mvc.perform(post("/themeODS").contentType(MediaType.APPLICATION_JSON).content(json)));
		assertInstanceOf(ThemeXMLFileException.class, e.getCause());
		assertEquals("Relation node is required", e.getCause().getMessage());
	}
}
