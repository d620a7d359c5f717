/*
 * Exercises the /cenotes widget endpoints over the rows of cenotes.sql. They cover the catalogue
 * by area key and level, chart definitions, an area's geometry as WKT, and a datasheet looked up
 * by map coordinate. Each test checks a case with data and one without, asserting on the JSON
 * through jsonPath.
 */
package mx.org.solbevik.geo.map.widget;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import mx.org.solbevik.geo.map.MapTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * /cenotes: catalogue, charts, WKT and datasheet.
 */
class CenotesWidgetTest extends MapTest {

	@BeforeEach
	void rows() throws Exception {
		// Runs before every test, so each starts by running cenotes.sql.
		sql("cenotes.sql");
	}

	@Test
	void catcvegeo() throws Exception {
		// Level 3 with key 31050 lists that municipality's cenotes in the order shown, and its
		// first entry has no children. Level 4 with a state key finds nothing and answers "No
		// Data".
		mvc.perform(get("/cenotes/catcvegeo").param("id", "31050").param("level", "3"))
				.andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.data[*].nombre", contains("Xlacah", "Noh Mozón")))
				.andExpect(jsonPath("$.data[0].municipio").value("Mérida"))
				.andExpect(jsonPath("$.data[0].childs").value(false));
		mvc.perform(get("/cenotes/catcvegeo").param("id", "31").param("level", "4"))
				.andExpect(jsonPath("$.success").value(false))
				.andExpect(jsonPath("$.message").value("No Data"));
	}

	@Test
	void chart() throws Exception {
		// Level 1 with id 00 gives one pie chart of counts per state: Quintana Roo 1 and Yucatán
		// 2, returned as decimals.
		mvc.perform(get("/cenotes/chart").param("id", "00").param("level", "1"))
				.andExpect(jsonPath("$.charts[0].type").value("pie"))
				.andExpect(jsonPath("$.charts[0].series[0].data[*].name", contains("Quintana Roo", "Yucatán")))
				.andExpect(jsonPath("$.charts[0].series[0].data[*].y", contains(1.0, 2.0)));
		// Level 3 with id 1 gives two charts. The column chart holds the measured values 7.2 and
		// 12.4, plus a second series with the single limit 8.5. The line chart is Xlacah's
		// profile, with two points (the second at x 5, y 25.1) and an image file name.
		mvc.perform(get("/cenotes/chart").param("id", "1").param("level", "3"))
				.andExpect(jsonPath("$.charts", hasSize(2)))
				.andExpect(jsonPath("$.charts[0].type").value("column"))
				.andExpect(jsonPath("$.charts[0].series[0].data[*].y", contains(7.2, 12.4)))
				.andExpect(jsonPath("$.charts[0].series[1].name").value("Límite permisible"))
				.andExpect(jsonPath("$.charts[0].series[1].data[*].y", contains(8.5)))
				.andExpect(jsonPath("$.charts[1].type").value("line"))
				.andExpect(jsonPath("$.charts[1].series[0].name").value("Xlacah"))
				.andExpect(jsonPath("$.charts[1].series[0].data[1].x").value(5.0))
				.andExpect(jsonPath("$.charts[1].series[0].data[1].y").value(25.1))
				.andExpect(jsonPath("$.charts[1].series[0].data", hasSize(2)))
				.andExpect(jsonPath("$.charts[1].image").value("xlacah.png"));
		// The same id at level 2 gives success false.
		mvc.perform(get("/cenotes/chart").param("id", "1").param("level", "2"))
				.andExpect(jsonPath("$.success").value(false));
	}

	@Test
	void wkt() throws Exception {
		// extent is the bounding box as a BOX string and geometry the MULTIPOLYGON text. For this
		// square the two carry the same corners, -10000000 to -9900000 in x and 2350000 to 2450000
		// in y.
		mvc.perform(get("/cenotes/wkt").param("cve", "31").param("level", "1"))
				.andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.data.extent").value("BOX(-10000000 2350000,-9900000 2450000)"))
				.andExpect(jsonPath("$.data.geometry").value(
						"MULTIPOLYGON(((-10000000 2350000,-9900000 2350000,-9900000 2450000,-10000000 2450000,-10000000 2350000)))"));
		// Key 99 has no geometry and answers "No Data".
		mvc.perform(get("/cenotes/wkt").param("cve", "99").param("level", "1"))
				.andExpect(jsonPath("$.message").value("No Data"));
	}

	@Test
	void datasheet() throws Exception {
		// Shared start of the JSON body; each call appends x and y and closes the object.
		String body = "{\"project\":\"mdm6\",\"tables\":\"cenfi\",\"resolution\":2.0,\"id\":1,";
		// x -9960000 and y 2380000 lie inside that square, and the sheet for cenote 1 is returned.
		// It lists the municipality's cenotes and, in the same order, their water depths, with an
		// empty string where a depth is missing.
		mvc.perform(post("/cenotes/datasheet").contentType(MediaType.APPLICATION_JSON)
				.content(body + "\"x\":-9960000,\"y\":2380000}"))
				.andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.empty").value(false))
				.andExpect(jsonPath("$.ID").value(1))
				.andExpect(jsonPath("$.Nombre").value("Xlacah"))
				.andExpect(jsonPath("$['Cenotes del municipio']", contains("Xlacah", "Noh Mozón")))
				.andExpect(jsonPath("$['Profundidad del agua en el municipio (m)']", contains("", "30")));
		// A point with no cenote still succeeds, but it is flagged empty and carries no ID.
		mvc.perform(post("/cenotes/datasheet").contentType(MediaType.APPLICATION_JSON)
				.content(body + "\"x\":-9000000,\"y\":2000000}"))
				.andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.empty").value(true))
				.andExpect(jsonPath("$.ID").doesNotExist());
	}
}
