/*
 * Posts stratification requests to /theme/cg and recolouring requests to /theme/cg/colors, then
 * checks both the JSON reply and the row saved in censo.tema. theme builds a municipality-level
 * pobtot request from a state list, a stratum count and an algorithm name. create makes the
 * three-stratum jenks theme of states 01 and 02 and returns its id. stored selects connection c100
 * and reads that row back through GenericMapper, so a test can compare what was written with what
 * was posted.
 */
package mx.org.solbevik.geo.map.web.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.MapTest;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.connection.mapper.GenericMapper;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

/**
 * POST /theme/cg and /theme/cg/colors on seven municipalities of states 01 and 02 (values 1, 2, 3,
 * 10, 11, 12, 50) and one of state 03 that the request leaves out; four localities of 01001 and 01002.
 */
class ThemeCGControllerTest extends MapTest {

	/**
	 * Plain SQL access, used only to read censo.tema after the controller has written to it.
	 */
	@Autowired
	private GenericMapper<Map<String, Object>> db;

	@BeforeEach
	void census() throws Exception {
		// Runs before every test, so each starts by running themecg.sql.
		sql("themecg.sql");
	}

	/**
	 * ent is pasted into the JSON as given, so "01,02" reaches the controller as one
	 * comma-separated string.
	 */
	private ResultActions theme(String ent, int strata, String algorithm) throws Exception {
		return mvc.perform(post("/theme/cg").contentType(MediaType.APPLICATION_JSON).content("{\"level\": \"mun\", \"ent\": \""
				+ ent + "\", \"variable\": \"pobtot\", \"estratos\": " + strata + ", \"tipoConsulta\": \"" + algorithm + "\"}"));
	}

	private int create() throws Exception {
		// Reads the new theme's id from $.id of the reply to a three-stratum jenks request on
		// states 01 and 02.
		return JsonPath.read(theme("01,02", 3, "jenks").andReturn().getResponse().getContentAsString(), "$.id");
	}

	private ResultActions colors(String body) throws Exception {
		return mvc.perform(post("/theme/cg/colors").contentType(MediaType.APPLICATION_JSON).content(body));
	}

	/**
	 * The int id is concatenated into the SQL text, and c100 selects the connection the row is
	 * read through.
	 */
	private Map<String, Object> stored(int id) {
		ConnectionContextHolder.setConnectionInfo("c100");
		return db.selectOne("select * from censo.tema where id = " + id);
	}

	@Test
	void stratifyStoresTheTheme() throws Exception {
		// Every algorithm splits the same seven values of states 01 and 02. The first stratum must
		// therefore start at 1, the last must end at 50, and the counts must add up to 7 wherever
		// the cut points fall.
		for (String algorithm : List.of("dalenius", "nei", "cuantiles", "kmedias", "jenks", "bipolar")) {
			// $.boundaries[-1:] is a slice holding only the last stratum.
			String body = theme("01,02", 3, algorithm).andExpect(jsonPath("$.success").value(true))
					.andExpect(jsonPath("$.boundaries[0].minimum").value(1.0))
					.andExpect(jsonPath("$.boundaries[-1:].maximum").value(50.0))
					.andReturn().getResponse().getContentAsString();
			// n is the number of municipalities in each stratum. A sum of 7 shows none was dropped
			// or counted twice, and the algorithm name labels a failing case.
			List<Integer> n = JsonPath.read(body, "$.boundaries[*].n");
			assertEquals(7, n.stream().mapToInt(Integer::intValue).sum(), algorithm);
		}
		// Jenks with three strata groups the municipalities 3, 3 and 1. Each group becomes one
		// when fragment mapping its cvegeo list to an RGB colour, and a matching fragment maps it
		// to its stratum number.
		Map<String, Object> theme = stored(create());
		assertEquals("censo.mun", theme.get("tabla"));
		// The state list "01,02" is stored as the quoted list in('01','02') on the table named in
		// tabla.
		assertEquals("censo.mun.cve_ent in('01','02')", theme.get("filtro"));
		assertEquals(" when b.cvegeo in('01001','01002','01003') then '251 242 140'"
				+ " when b.cvegeo in('02001','02002','02003') then '220 187 106'"
				+ " when b.cvegeo in('02004') then '190 132 71'", theme.get("clausula_when"));
		assertEquals(" when b.cvegeo in('01001','01002','01003') then '1' when b.cvegeo in('02001','02002','02003') then '2'"
				+ " when b.cvegeo in('02004') then '3'", theme.get("clausula_when_estratos"));
	}

	@Test
	void stratifyRefusesWhatItCannotStratify() throws Exception {
		// An algorithm outside the six accepted names is refused with a message. Four strata over
		// state 01 alone fails with the message "409".
		theme("01,02", 3, "median").andExpect(jsonPath("$.success").value(false))
				.andExpect(jsonPath("$.message").value("Seleccione un algoritmo valido."));
		// state 01 has three values, too few for four strata
		theme("01", 4, "jenks").andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.message").value("409"));
	}

	/**
	 * At level loc the ent list holds municipality keys, and the values come from their
	 * localities. A minimum of 10 shows that the negative value was left out rather than becoming
	 * the lower bound.
	 */
	@Test
	void stratifyLeavesNegativeValuesOutOfEveryMunicipality() throws Exception {
		// -6 is in the second municipality of the request
		mvc.perform(post("/theme/cg").contentType(MediaType.APPLICATION_JSON).content("{\"level\": \"loc\", \"ent\": \"01001,01002\","
				+ " \"variable\": \"pobtot\", \"estratos\": 2, \"tipoConsulta\": \"cuantiles\"}"))
				.andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.boundaries[0].minimum").value(10.0));
	}

	@Test
	void colorsRewriteTheStoredTheme() throws Exception {
		// Starts from a stored jenks theme so that colors has a row to rewrite.
		int id = create();
		colors("{\"id\": " + id + ", \"boundaries\": [{\"stratum\": \"1\", \"n\": 3, \"rgb\": \"0 0 255\","
				+ " \"cvegeo\": \"'01001','01002','01003'\"}]}").andExpect(jsonPath("$.success").value(true));
		// clausula_when is replaced by the single posted stratum. It is written as "in (" with a
		// space and a trailing space, a different form from the one stratification stores.
		assertEquals("when b.cvegeo in ('01001','01002','01003') then '0 0 255' ", stored(id).get("clausula_when"));
		// An id with no stored theme is refused with "Theme not valid.".
		colors("{\"id\": 999999999, \"boundaries\": []}").andExpect(jsonPath("$.success").value(false))
				.andExpect(jsonPath("$.message").value("Theme not valid."));
	}
}
