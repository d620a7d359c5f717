/*
 * Exercises the /covid19 label and theme endpoints over covid19-labels.sql. They cover a carousel
 * label for one row of a named table, a state's label for a period, the label grouped by year over
 * a range, stratified themes per period and their recolouring. Every call is a JSON POST through
 * send. themeAndColors then reads covid19.temas directly with JdbcTemplate on the
 * covid19_datos_estatal connection. refusals gathers the inputs each endpoint rejects.
 */
package mx.org.solbevik.geo.map.widget;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import javax.sql.DataSource;

import mx.org.solbevik.geo.map.MapTest;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

/**
 * /covid19: carousel label, label, grouped label, theme and colors.
 */
class Covid19LabelsTest extends MapTest {

	/**
	 * Lets themeAndColors query covid19.temas directly, bypassing the controllers.
	 */
	@Autowired
	private DataSource dataSource;

	@BeforeEach
	void rows() throws Exception {
		// Runs before every test, so each starts by running covid19-labels.sql.
		sql("covid19-labels.sql");
	}

	/**
	 * Posts body as JSON and returns the ResultActions without checking anything.
	 */
	private ResultActions send(String url, String body) throws Exception {
		return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body));
	}

	@Test
	void carouselLabel() throws Exception {
		// Row 1 of table cdenue gives its labelled values in the order Nombre, Actividad, plus a
		// colour.
		send("/covid19/carousel/label/id", "{\"tabla\":\"cdenue\",\"id\":\"1\"}")
				.andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.Label.info[*].label", contains("Nombre", "Actividad")))
				.andExpect(jsonPath("$.Label.info[0].value").value("Farmacia San Juan"))
				.andExpect(jsonPath("$.Label.color").value("#00AA00"));
	}

	/**
	 * The casos indicator for period 2020/2 gives Confirmados 15, with 1.1 as its relative value.
	 * The general list gives the state name and its population.
	 */
	@Test
	void label() throws Exception {
		// the selected theme gives the asked period; the others their latest one
		send("/covid19/label", "{\"level\":\"edo\",\"id\":\"01\",\"start\":\"2020/2\",\"id_tematico\":\"casos\"}")
				.andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.indicators", hasSize(1)))
				.andExpect(jsonPath("$.indicators[0].label").value("Casos"))
				.andExpect(jsonPath("$.indicators[0].period").value("2020/2"))
				.andExpect(jsonPath("$.indicators[0].value[*].label", contains("Confirmados", "Defunciones")))
				.andExpect(jsonPath("$.indicators[0].value[0].valor").value(15))
				.andExpect(jsonPath("$.indicators[0].value[0].valor_relativo").value(1.1))
				.andExpect(jsonPath("$.general[*].label", contains("Entidad", "Población")))
				.andExpect(jsonPath("$.general[*].value", contains("Aguascalientes", 1425607)));
		// With no start, casos falls back to its latest period, 2021/1, where Confirmados is 50.
		send("/covid19/label", "{\"level\":\"edo\",\"id\":\"01\",\"id_tematico\":\"otro\"}")
				.andExpect(jsonPath("$.indicators[0].period").value("2021/1"))
				.andExpect(jsonPath("$.indicators[0].value[0].valor").value(50));
	}

	@Test
	void labelGroup() throws Exception {
		// From 2020/1 to 2021/1 the periods are grouped by year, three in 2020 and one in 2021.
		// The third 2020 period holds 18 and the 2021 one holds 50.
		send("/covid19/label/group", "{\"level\":\"edo\",\"id\":\"01\",\"start\":\"2020/1\",\"end\":\"2021/1\",\"group\":\"casos\"}")
				.andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.groups[*].year", contains("2020", "2021")))
				.andExpect(jsonPath("$.groups[0].periods[*].period", contains("2020/1", "2020/2", "2020/3")))
				.andExpect(jsonPath("$.groups[0].periods[2].value[0].valor").value(18))
				.andExpect(jsonPath("$.groups[1].periods[0].value[0].valor").value(50));
	}

	@Test
	void themeAndColors() throws Exception {
		// Two periods split into two strata by cuantiles. Each period becomes a stored theme with
		// its own id, 1 and 2.
		String theme = "{\"level\":\"edo\",\"id_tematico\":\"c19_conf\",\"estratos\":2,\"tipoConsulta\":\"cuantiles\","
				+ "\"periods\":[\"2020/1\",\"2020/2\"]}";
		// Both passes must give identical ids, bounds and colours. The count of 2 checked below
		// shows the repeated request added no row.
		for (int i = 0; i < 2; i++) {
			// the second request is served from the stored themes
			send("/covid19/theme", theme)
					.andExpect(jsonPath("$.success").value(true))
					.andExpect(jsonPath("$.periods[*].id", contains(1, 2)))
					.andExpect(jsonPath("$.periods[*].period", contains("2020/1", "2020/2")))
					.andExpect(jsonPath("$.periods[0].boundaries[*].minimum", contains(10.0, 30.0)))
					.andExpect(jsonPath("$.periods[0].boundaries[*].maximum", contains(20.0, 40.0)))
					.andExpect(jsonPath("$.periods[1].boundaries[1].rgb").value("235 165 155"))
					.andExpect(jsonPath("$.periods[0].nonumeric[0].description").value("No disponible"));
		}
		// Recolours theme 2 with a single stratum covering 01 and 02.
		send("/covid19/colors", "{\"id\":2,\"boundaries\":[{\"stratum\":\"1\",\"n\":2,\"rgb\":\"0 0 255\",\"cvegeo\":\"'01','02'\"}]}")
				.andExpect(jsonPath("$.success").value(true));
		// Selects the connection that the two direct queries below run through.
		ConnectionContextHolder.setConnectionInfo("covid19_datos_estatal");
		assertEquals(2, new JdbcTemplate(dataSource).queryForObject("select count(*) from covid19.temas", Integer.class));
		// colors rewrites clausula_when as "in (" with a space and a trailing space, whatever was
		// stored before.
		assertEquals("when b.cvegeo in ('01','02') then '0 0 255' ", new JdbcTemplate(dataSource)
				.queryForObject("select clausula_when from covid19.temas where id = 2", String.class));
	}

	@Test
	void refusals() throws Exception {
		// Id 9 has no row in cdenue, and the reply is success false.
		send("/covid19/carousel/label/id", "{\"tabla\":\"cdenue\",\"id\":\"9\"}")
				.andExpect(jsonPath("$.success").value(false));
		// Level pais is refused by both label endpoints with the same message.
		send("/covid19/label", "{\"level\":\"pais\",\"id\":\"01\"}")
				.andExpect(jsonPath("$.message").value("Level selected is not valid."));
		send("/covid19/label/group", "{\"level\":\"pais\",\"id\":\"01\"}")
				.andExpect(jsonPath("$.message").value("Level selected is not valid."));
		// Algorithm otro is refused before any period is stratified.
		send("/covid19/theme", "{\"level\":\"edo\",\"id_tematico\":\"c19_conf\",\"estratos\":2,\"tipoConsulta\":\"otro\"}")
				.andExpect(jsonPath("$.success").value(false))
				.andExpect(jsonPath("$.message").value("Seleccione un algoritmo valido."));
		// Id 99 names no stored theme and is refused with "Theme not valid.".
		send("/covid19/colors", "{\"id\":99,\"boundaries\":[]}")
				.andExpect(jsonPath("$.message").value("Theme not valid."));
	}
}
