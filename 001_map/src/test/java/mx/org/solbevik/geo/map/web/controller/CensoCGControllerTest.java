/*
 * Drives the census endpoints through MockMvc and checks the JSON each one returns, after
 * censocg.sql has run. The indicator tree is read with GET, while names, point lookup and labels
 * are posted as JSON bodies through send. Each lookup is tried on a hit and a miss. POINT(7 2)
 * lands in municipality 01002, and POINT(7 20) matches no municipality.
 */
package mx.org.solbevik.geo.map.web.controller;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import mx.org.solbevik.geo.map.MapTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

/**
 * GET /icensos, POST /nameCG, /theme/cg/find and /theme/cg/label on three states side by side,
 * the three municipalities of state 01 (01001 and 01002 in its lower half, 01003 above it) and the
 * economic values of 01002.
 */
class CensoCGControllerTest extends MapTest {

	/**
	 * Runs before every test, so each test starts by running censocg.sql.
	 */
	@BeforeEach
	void census() throws Exception {
		sql("censocg.sql");
	}

	/**
	 * Posts body as application/json to path and returns the ResultActions unchecked, so each
	 * caller chains its own expectations.
	 */
	private ResultActions send(String path, String body) throws Exception {
		return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
	}

	@Test
	void indicatorsTree() throws Exception {
		// Id 0 gives the top of the tree, a single node. Id 1 gives its children, the keys ue, po
		// and pbt in that order. Id 4 is answered with success false.
		mvc.perform(get("/icensos").param("id", "0")).andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.registros[*].nombre", contains("Características económicas")));
		mvc.perform(get("/icensos").param("id", "1"))
				.andExpect(jsonPath("$.registros[*].clave", contains("ue", "po", "pbt")));
		mvc.perform(get("/icensos").param("id", "4")).andExpect(jsonPath("$.success").value(false));
	}

	@Test
	void namesPaged() throws Exception {
		// With cvegeo "00" the three states are listed. A limit of 2 gives ceil(3 / 2) = 2 pages,
		// and page 1 holds 01 and 02.
		send("/nameCG", "{\"cvegeo\": \"00\", \"limit\": 2, \"page\": 1}").andExpect(jsonPath("$.Tipo").value("Estados"))
				.andExpect(jsonPath("$.Paginas").value(2)).andExpect(jsonPath("$.Elementos").value(3))
				.andExpect(jsonPath("$.Estados[*].cvegeo", contains("01", "02")));
		// a page past the end gives the last one
		send("/nameCG", "{\"cvegeo\": \"01\", \"limit\": 2, \"page\": 5}").andExpect(jsonPath("$.Tipo").value("Municipios"))
				.andExpect(jsonPath("$.Nombre").value("Aguascalientes")).andExpect(jsonPath("$.Extent").value("BOX(0 0,10 10)"))
				.andExpect(jsonPath("$.Paginas").value(2)).andExpect(jsonPath("$.Elementos").value(3))
				.andExpect(jsonPath("$.Estados[*].nombre", contains("Calvillo")));
		// An empty cvegeo is refused with HTTP 400 instead of a JSON reply carrying success false.
		send("/nameCG", "{\"cvegeo\": \"\", \"limit\": 2, \"page\": 1}").andExpect(status().isBadRequest());
	}

	@Test
	void unitAtPoint() throws Exception {
		// Level mun looks the point up among municipalities. POINT(7 2) is in the lower half of
		// state 01 and lands in 01002, Asientos.
		send("/theme/cg/find", "{\"point\": \"POINT(7 2)\", \"level\": \"mun\"}").andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.values.cvegeo").value("01002")).andExpect(jsonPath("$.values.nombre").value("Asientos"));
		// A point that no municipality contains gives success false.
		send("/theme/cg/find", "{\"point\": \"POINT(7 20)\", \"level\": \"mun\"}").andExpect(jsonPath("$.success").value(false));
	}

	@Test
	void labelOfUnitAtPoint() throws Exception {
		// The label has two lists. The geographical one holds the key and name of 01002. The
		// economical one holds that unit's 2019 values in the order ue, po, pbt, each with its
		// long description.
		send("/theme/cg/label", "{\"point\": \"POINT(7 2)\", \"level\": \"mun\", \"granSector\": 31, \"year\": 2019}")
				.andExpect(jsonPath("$.values.geographical[*].label", contains("Clave", "Nombre")))
				.andExpect(jsonPath("$.values.geographical[*].value", contains("01002", "Asientos")))
				.andExpect(jsonPath("$.values.economical[*].label", contains("ue", "po", "pbt")))
				.andExpect(jsonPath("$.values.economical[*].value", contains(120, 800, 5500.5)))
				.andExpect(jsonPath("$.values.economical[*].description",
						contains("Unidades económicas", "Personal ocupado total", "Producción bruta total")));
		// no economic values for that year: the geographic section alone
		send("/theme/cg/label", "{\"point\": \"POINT(7 2)\", \"level\": \"mun\", \"granSector\": 31, \"year\": 2014}")
				.andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.values.economical").isEmpty());
		// A point with no unit fails the whole label with "No se encuentra información". A year
		// with no values, as in the previous call, still succeeds.
		send("/theme/cg/label", "{\"point\": \"POINT(7 20)\", \"level\": \"mun\", \"granSector\": 31, \"year\": 2019}")
				.andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.message").value("No se encuentra información"));
	}
}
