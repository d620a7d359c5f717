/*
 * Checks that the data source routes each query by the connection context set on the current
 * thread. The c100/mdm6 context reaches the configured database. A server on another URL that
 * never answers blocks neither read-only nor writing connections to that database. An unknown
 * alias fails with TableNotFoundException as the root cause.
 */
package mx.org.solbevik.geo.map.connection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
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
		// DB_NAME, when it is set, names the test database; otherwise the name is map.
		String expected = System.getenv().getOrDefault("DB_NAME", "map");
		assertEquals(expected, mapper.selectOne("select current_database() as db").get("db"));
		assertEquals(3, mapper.selectCount("select 3"));
	}

	/**
	 * A database that takes its time to answer holds up only the callers of its own URL.
	 */
	@Test
	void aWaitOnOneDatabaseHoldsUpNoOther() throws Exception {
		// Port 0 lets the system pick a free port, and the socket accepts the driver's connection
		// but never writes, so the waiting thread stays blocked.
		try (ServerSocket server = new ServerSocket(0)) {
			Connectable slow = mock(Connectable.class);
			when(slow.getDatabase()).thenReturn("slow");
			when(slow.getDriverClassName()).thenReturn("org.postgresql.Driver");
			when(slow.getUrl()).thenReturn("jdbc:postgresql://localhost:" + server.getLocalPort() + "/slow?sslmode=disable");
			// Both connection kinds are tried, because read-only and writing connections are
			// obtained separately.
			for (boolean readOnly : new boolean[] {true, false}) {
				Thread waiting = new Thread(() -> {
					try {
						if (readOnly) ConnectionPool.getReadOnlyConnection(slow); else ConnectionPool.getWritingConnection(slow);
					} catch (Exception e) {
						// the slow database hangs up at the end
					}
				});
				waiting.start();
				// Returning from accept shows that the other thread is already waiting on the slow
				// URL before the query below runs.
				try (Socket accepted = server.accept()) {
					// The query on mdm6 must finish within five seconds while the other thread is
					// still held up.
					assertEquals(3, assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
						ConnectionContextHolder.setConnectionInfo("c100", "mdm6", readOnly);
						return mapper.selectCount("select 3");
					}));
				}
				// Closing the accepted socket makes the handshake fail; the thread catches that
				// error, so join returns.
				waiting.join();
			}
		}
	}

	@Test
	void unknownAliasFails() {
		ConnectionContextHolder.setConnectionInfo("nosuchtable");
		// The mapper layers may wrap the failure, so only the root cause is checked.
		Exception e = assertThrows(Exception.class, () -> mapper.select("select 1"));
		assertInstanceOf(TableNotFoundException.class, ExceptionUtils.getRootCause(e));
	}
}
