package mx.org.solbevik.geo.map.connection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;

import mx.org.solbevik.geo.map.MapTest;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.connection.mapper.GenericMapper;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ConnectionRoutingTest extends MapTest {

	@Autowired
	private GenericMapper<Map<String, Object>> mapper;

	@Test
	void queryRunsOnTheDatabaseOfTheTable() {
		ConnectionContextHolder.setConnectionInfo("c100", "mdm6");
		String expected = System.getenv().getOrDefault("DB_NAME", "map");
		assertEquals(expected, mapper.selectOne("select current_database() as db").get("db"));
		assertEquals(3, mapper.selectCount("select 3"));
	}

	@Test
	void unknownAliasFails() {
		ConnectionContextHolder.setConnectionInfo("nosuchtable");
		Exception e = assertThrows(Exception.class, () -> mapper.select("select 1"));
		assertInstanceOf(TableNotFoundException.class, ExceptionUtils.getRootCause(e));
	}
}
