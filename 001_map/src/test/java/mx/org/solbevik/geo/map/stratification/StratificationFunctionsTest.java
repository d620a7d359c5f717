/*
 * Runs each stratification algorithm of StratificationService on a fixed set of eleven rows and
 * checks the ranges it produces. It also checks the members, counts and averages of a stratum and
 * the overall statistics. Finally it checks the validity flags when there are more strata than
 * distinct values and when no rows remain.
 */
package mx.org.solbevik.geo.map.stratification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mx.org.solbevik.geo.map.MapTest;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.stratification.domain.Stratification;
import mx.org.solbevik.geo.map.stratification.service.StratificationService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The six database functions on known values: 1, 2, 4, 7, 11, 16, 22, 29, 37, 100 and one row
 * without a value.
 */
class StratificationFunctionsTest extends MapTest {

	/**
	 * An inline VALUES table supplies fixed input: c is the key of a row, v is its value, and row
	 * k has no value.
	 */
	private static final String SQL = "SELECT c, v FROM (VALUES ('a', 1), ('b', 2), ('c', 4), ('d', 7), ('e', 11),"
			+ " ('f', 16), ('g', 22), ('h', 29), ('i', 37), ('j', 100), ('k', NULL)) t(c, v)";

	@Autowired
	private StratificationService service;

	private Stratification stratify(String algorithm, int strata, int type) throws Exception {
		// The service needs a connection context, and its SQL runs on the database routed for
		// c100.
		ConnectionContextHolder.setConnectionInfo("c100");
		return service.jsonToObject(service.stratify(SQL, strata, type, algorithm));
	}

	private List<String> ranges(String algorithm, int type) throws Exception {
		// Each stratum becomes "min-max"; with type 1 these are the lowest and highest values
		// actually in the stratum, so neighbouring ranges do not meet.
		return stratify(algorithm, 3, type).getDatos().stream().map(s -> s.getRangomin() + "-" + s.getRangomax()).toList();
	}

	@Test
	void eachMethodSplitsKnownValues() throws Exception {
		assertEquals(List.of("1-16", "22-37", "100-100"), ranges("jenks", 1));
		assertEquals(List.of("1-7", "11-22", "29-100"), ranges("dalenius", 1));
		assertEquals(List.of("1-7", "11-22", "29-100"), ranges("cuantiles", 1));
		assertEquals(List.of("1-11", "16-37", "100-100"), ranges("kmedias", 1));
		// equal widths of 33: 1-34, 34-67, 67-100
		assertEquals(List.of("1-29", "37-37", "100-100"), ranges("nei", 1));
		// mean 22.9 and standard deviation 29.6: breaks at 8.1 and 37.7
		assertEquals(List.of("1-7", "11-37", "100-100"), ranges("bipolar", 1));
		// any other type of intervals gives contiguous ranges
		assertEquals(List.of("1-7", "7-22", "22-100"), ranges("cuantiles", 2));

		Stratification s = stratify("jenks", 3, 1);
		// The middle jenks stratum holds 22, 29 and 37: three keys, with a mean of (22+29+37)/3 =
		// 29.33.
		assertEquals(List.of("g", "h", "i"), s.getDatos().get(1).getEntEstratos());
		assertEquals(3, s.getDatos().get(1).getFrecuencia());
		assertEquals(29.33, s.getDatos().get(1).getPromedio(), 0.01);
		// Over the ten values the mean is 229/10 = 22.9 and the median is (11+16)/2 = 13.5; the
		// row with no value shows up only in getNoDatos.
		assertEquals(22.9, s.getMedia(), 1e-9);
		assertEquals(13.5, s.getMediana(), 1e-9);
		assertEquals(29.62, s.getDesEstandar(), 0.01);
		assertEquals(1, s.getMinimo(), 0);
		assertEquals(100, s.getMaximo(), 0);
		assertEquals(1, s.getNoDatos());
		assertTrue(s.isValid() && s.isValidrango());
		// more strata than distinct values, and no values at all
		assertFalse(stratify("jenks", 11, 1).isValid());
		// When the filter removes every row there are no strata, and the range check fails.
		s = service.jsonToObject(service.stratify(SQL + " WHERE v > 1000", 3, 1, "kmedias"));
		assertTrue(s.getDatos().isEmpty());
		assertFalse(s.isValidrango());
	}
}
