/*
 * Tests the /widget/infraestructura endpoints through MockMvc against rows loaded before each
 * test. Each test sends GET requests and checks the JSON by JSONPath: the success flag, the order
 * of lists, and a few fixed names and ids. The expected values come from the fixture, so a change
 * to infraestructura-widget.sql must be matched here.
 */
package mx.org.solbevik.geo.map.widget;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasKey;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import mx.org.solbevik.geo.map.MapTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * /widget/infraestructura: catalogue of states and municipalities, hierarchy tree and filters.
 */
class InfraestructuraWidgetTest extends MapTest {

	/**
	 * Runs before every test, so each test starts from the same fixture rows whatever the other
	 * tests did.
	 */
	@BeforeEach
	void rows() throws Exception {
		// The fixture named here supplies every state, municipality, tree node and filter value
		// that the assertions below expect.
		sql("infraestructura-widget.sql");
	}

	@Test
	void catcvegeo() throws Exception {
		// Without cvegeo the catalogue lists states, and contains() also fixes their order: Ciudad
		// de México, then Yucatán.
		mvc.perform(get("/widget/infraestructura/catcvegeo"))
				.andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.data[*].nom_ent", contains("Ciudad de México", "Yucatán")));
		// With cvegeo "31" the same path lists that state's municipalities instead, keyed by
		// cve_mun ("002", "050"), and the second one is Mérida.
		mvc.perform(get("/widget/infraestructura/catcvegeo").param("cvegeo", "31"))
				.andExpect(jsonPath("$.data[*].cve_mun", contains("002", "050")))
				.andExpect(jsonPath("$.data[1].nom_mun").value("Mérida"));
	}

	@Test
	void tree() throws Exception {
		// Sector 2 yields a single root, "Secundario". Ids lengthen with depth: 201 at the second
		// level and 2010101 at the fourth. The leaf lists both objects in order.
		mvc.perform(get("/widget/infraestructura/tree").param("sector", "2"))
				.andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.capas", hasSize(1)))
				.andExpect(jsonPath("$.capas[0].name").value("Secundario"))
				.andExpect(jsonPath("$.capas[0].childs[0].id").value(201))
				.andExpect(jsonPath("$.capas[0].childs[0].childs[0].name").value("Electricidad"))
				.andExpect(jsonPath("$.capas[0].childs[0].childs[0].childs[*].id", contains(2010101, 2010102)))
				.andExpect(jsonPath("$.capas[0].childs[0].childs[0].childs[0].text").value("Transforma la tensión"))
				// an object without text is sent as a plain node
				.andExpect(jsonPath("$.capas[0].childs[0].childs[0].childs[1]", not(hasKey("text"))));
	}

	/**
	 * Covers the filter catalogue: four variables in fixed order, each with its selectable values.
	 */
	@Test
	void filterCat() throws Exception {
		// Value ids come back as strings, so the third filter's second value is matched as "2" and
		// not as 2.
		mvc.perform(get("/widget/infraestructura/filter/cat"))
				.andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.filters[*].var", contains("institucion", "ocupacion", "condicion", "orden")))
				.andExpect(jsonPath("$.filters[0].values[*].name", contains("CFE", "IMSS")))
				.andExpect(jsonPath("$.filters[2].values[1].id").value("2"));
	}

	@Test
	void filterVar() throws Exception {
		// Lists the same four variables as filter/cat, in the same order, with their descriptive
		// names under "var".
		mvc.perform(get("/widget/infraestructura/filter/var"))
				.andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.var[*].var", contains("institucion", "ocupacion", "condicion", "orden")))
				.andExpect(jsonPath("$.var[3].name").value("Descripción del orden de gobierno"));
	}

	@Test
	void filterValues() throws Exception {
		// With a known variable for object 201, the distinct values come back as plain strings in
		// order: Buena, Mala.
		mvc.perform(get("/widget/infraestructura/filter/values").param("id", "201").param("var", "condicion"))
				.andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.values", contains("Buena", "Mala")));
		// An unknown variable gives the failure shape: success false with the message "No Data",
		// and no values.
		mvc.perform(get("/widget/infraestructura/filter/values").param("id", "201").param("var", "otra"))
				.andExpect(jsonPath("$.success").value(false))
				.andExpect(jsonPath("$.message").value("No Data"));
	}
}
