/*
 * Checks the /covid19 data endpoints over covid19-data.sql. They cover layer categories and
 * totals, daily and cumulative series, point lookup, indicators, topic search counts, strata, the
 * label tree and a theme's periods. Series are compared with content().json in strict mode, so an
 * extra or missing day key fails. Day keys read as ddMMyyyy, for example 27022020. periodsOfATheme
 * also runs covid19-labels.sql on top of the data rows.
 */
package mx.org.solbevik.geo.map.widget;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import mx.org.solbevik.geo.map.MapTest;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * /covid19: categories, daily series, find, indicators, label tree, layer stats, strata and periods.
 */
class Covid19DataTest extends MapTest {

	@BeforeEach
	void rows() throws Exception {
		// Runs before every test, so each starts by running covid19-data.sql.
		sql("covid19-data.sql");
	}

	@Test
	void categories() throws Exception {
		// Categories come as a JSON array ordered confirmados, defunciones, each with its colour.
		mvc.perform(get("/covid19/categories"))
				.andExpect(jsonPath("$[*].capa", contains("confirmados", "defunciones")))
				.andExpect(jsonPath("$[0].color").value("#FF0000"));
	}

	@Test
	void totals() throws Exception {
		// One total per layer: 10 confirmados and 2 defunciones.
		mvc.perform(get("/covid19/data/totals"))
				.andExpect(jsonPath("$[*].layer", contains("confirmados", "defunciones")))
				.andExpect(jsonPath("$[*].total", contains(10, 2)));
	}

	@Test
	void dailyOfAState() throws Exception {
		// For state 02 each layer holds its total and one count per day. Confirmados 0 + 2 + 4 = 6
		// and defunciones 0 + 1 + 0 = 1.
		mvc.perform(get("/covid19/data/daily/02"))
				.andExpect(content().json("{\"confirmados\": {\"total\": 6, \"26022020\": 0, \"27022020\": 2, \"28022020\": 4},"
						+ "\"defunciones\": {\"total\": 1, \"26022020\": 0, \"27022020\": 1, \"28022020\": 0}}", true));
	}

	@Test
	void cumulativeSumsDayByDay() throws Exception {
		// Each day holds the running sum: confirmados 4, then 10, which equals the total. Unlike
		// the daily series there is no key for the 26th, and lastUpdated gives the last day as
		// dd/MM/yyyy.
		mvc.perform(get("/covid19/data/daily/cumulative/000"))
				.andExpect(content().json("{\"confirmados\": {\"total\": 10, \"27022020\": 4, \"28022020\": 10},"
						+ "\"defunciones\": {\"total\": 2, \"27022020\": 1, \"28022020\": 2}, \"lastUpdated\": \"28/02/2020\"}", true));
	}

	@Test
	void dailyOfAMunicipalityByLayer() throws Exception {
		// With a layer in the path, only that layer's series is returned, without the outer layer
		// key.
		mvc.perform(get("/covid19/data/daily/defunciones/01001"))
				.andExpect(content().json("{\"total\": 1, \"26022020\": 0, \"27022020\": 0, \"28022020\": 1}", true));
	}

	@Test
	void keyOfAnotherLengthFails() {
		// A four-character key, neither the length of 02 nor of 01001, ends in an exception whose
		// root cause is NullPointerException. mvc.perform rethrows it, so it is caught with
		// assertThrows and walked with getRootCause instead of being checked as a response.
		Exception e = assertThrows(Exception.class, () -> mvc.perform(get("/covid19/data/daily/confirmados/0100")));
		assertInstanceOf(NullPointerException.class, ExceptionUtils.getRootCause(e));
	}

	@Test
	void findsTheUnitsAtAPoint() throws Exception {
		// A single point returns the state, the municipality and the zm unit that contain it.
		mvc.perform(post("/covid19/find").contentType(MediaType.APPLICATION_JSON)
				.content("{\"point\": \"POINT(100 100)\", \"level\": \"covid19\"}"))
				.andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.edo.cvegeo").value("01"))
				.andExpect(jsonPath("$.mun.nombre").value("Aguascalientes"))
				.andExpect(jsonPath("$.zm.cvegeo").value("01.01"));
	}

	@Test
	void indicator() throws Exception {
		// Id 5 at level 2 gives exactly one indicator record.
		mvc.perform(get("/covid19/indicador").param("id", "5").param("level", "2"))
				.andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.registros", hasSize(1)))
				.andExpect(jsonPath("$.registros[0].descripcion").value("Porcentaje de pruebas positivas por municipio"));
	}

	@Test
	void layerStatsAndMostSearchedTopics() throws Exception {
		// Before any stats are posted there are no searched topics, and the reply is success
		// false.
		mvc.perform(get("/covid19/topics/most/searched").param("project", "covid19"))
				.andExpect(jsonPath("$.success").value(false));
		// Posts camas once and confirmados twice, so the ranking below puts confirmados, with two
		// searches, before camas.
		for (String topic : new String[] {"camas", "confirmados", "confirmados"}) {
			mvc.perform(post("/covid19/layer/stats").contentType(MediaType.APPLICATION_JSON)
					.content("{\"project\": \"covid19\", \"topic\": \"" + topic + "\"}"))
					.andExpect(jsonPath("$.success").value(true));
		}
		mvc.perform(get("/covid19/topics/most/searched").param("project", "covid19"))
				.andExpect(jsonPath("$.topics", contains("confirmados", "camas")));
	}

	@Test
	void strataByLayer() throws Exception {
		// Strata are keyed by layer name, each a list of periods whose data maps a stratum name to
		// its bounds, type and colour.
		mvc.perform(get("/covid19/strata"))
				.andExpect(jsonPath("$.csemaforo_alerta[0].titulo").value("Semana 10"))
				.andExpect(jsonPath("$.csemaforo_alerta[0].data.rojo.tipo").value("max"))
				.andExpect(jsonPath("$.csemaforo_alerta[0].data.verde.color").value("#00FF00"))
				.andExpect(jsonPath("$.confirmados[0].data.bajo.limsup").value(10));
	}

	@Test
	void labelTree() throws Exception {
		// Themes are grouped under a description, and each theme maps its levels to the base and
		// layer it uses. Camas has only the edo level.
		mvc.perform(get("/covid19/label/tree"))
				.andExpect(content().json("[{\"descripcion\": \"Casos\", \"themes\": [{\"descripcion_tematico\": \"Confirmados\","
						+ " \"niveles\": {\"edo\": {\"params\": {\"base\": \"B2\", \"layer\": \"c19_conf_ent\"}},"
						+ " \"mun\": {\"params\": {\"base\": \"B2\", \"layer\": \"c19_conf_mun\"}}}}]},"
						+ " {\"descripcion\": \"Salud\", \"themes\": [{\"descripcion_tematico\": \"Camas\","
						+ " \"niveles\": {\"edo\": {\"params\": {\"base\": \"B2\", \"layer\": \"c19_camas_ent\"}}}}]}]", true));
	}

	@Test
	void periodsOfATheme() throws Exception {
		// Adds the label rows after the data rows from rows(). The periods come back grouped by
		// year as month numbers, with type mensual.
		sql("covid19-labels.sql");
		mvc.perform(get("/covid19/periods/c19_conf"))
				.andExpect(content().json("{\"type_period\": \"mensual\", \"periods\": {\"2020\": [1, 2, 3], \"2021\": [1]}}", true));
	}
}
