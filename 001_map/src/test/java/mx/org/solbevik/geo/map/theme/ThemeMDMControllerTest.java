/*
 * Drives /themeMDM and /themeMDM/getMap over census rows that are reloaded before each test. A
 * jenks theme of pobtot in three strata returns its id and boundaries. The stored theme can be
 * read back by that id. Refused requests return success false with a message instead of failing.
 */
package mx.org.solbevik.geo.map.theme;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import mx.org.solbevik.geo.map.MapTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

/**
 * On the census rows of themecg.sql: states 01 and 02 hold the values 1, 2, 3, 10, 11, 12, 50.
 */
class ThemeMDMControllerTest extends MapTest {

	@BeforeEach
	void census() throws Exception {
		// Running the script before every test gives each test the same census rows.
		sql("themecg.sql");
	}

	/**
	 * The trailing underscore avoids a clash with the statically imported post builder.
	 */
	private ResultActions post_(String path, String body) throws Exception {
		return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
	}

	private ResultActions theme(String alias, int strata) throws Exception {
		// ent lists the states separated by commas; they become the in('01','02') filter that
		// getMap shows.
		return post_("/themeMDM", "{\"alias\": \"" + alias + "\", \"variable\": \"pobtot\", \"ent\": \"01,02\", \"estratos\": "
				+ strata + ", \"tipoConsulta\": \"jenks\"}");
	}

	@Test
	void processAnswersTheBoundaries() throws Exception {
		// Three strata over 1, 2, 3, 10, 11, 12 and 50 span 1 to 50.
		theme("cg_mun", 3).andExpect(jsonPath("$.id").isNumber()).andExpect(jsonPath("$.boundaries.length()").value(3))
				.andExpect(jsonPath("$.boundaries[0].minimum").value(1.0))
				.andExpect(jsonPath("$.boundaries[2].maximum").value(50.0))
				.andExpect(jsonPath("$.boundaries[2].rgb").value("190 132 71"));
	}

	@Test
	void getMapAnswersTheStoredTheme() throws Exception {
		// The new theme's id is read from the response and sent back to getMap.
		int id = JsonPath.read(theme("cg_mun", 3).andReturn().getResponse().getContentAsString(), "$.id");
		post_("/themeMDM/getMap", "{\"id\": " + id + "}").andExpect(jsonPath("$.status").value(true))
				.andExpect(jsonPath("$.theme.tabla").value("censo.mun"))
				.andExpect(jsonPath("$.theme.filtro").value("censo.mun.cve_ent in('01','02')"))
				.andExpect(jsonPath("$.theme.definicion.datos[2].entEstratos[0]").value("02004"));
	}

	@Test
	void refusedRequestsAnswerTheMessage() throws Exception {
		theme("nosuchtable", 3).andExpect(jsonPath("$.success").value(false))
				.andExpect(jsonPath("$.message").value("Table nosuchtable not found."));
		// Six strata fall outside the accepted range of 1 to 5.
		theme("cg_mun", 6).andExpect(jsonPath("$.message").value("Seleccione de 1 a 5 estratos."));
		post_("/themeMDM/getMap", "{\"id\": 999999999}").andExpect(jsonPath("$.success").value(false))
				.andExpect(jsonPath("$.message").value("Theme not valid."));
	}
}
