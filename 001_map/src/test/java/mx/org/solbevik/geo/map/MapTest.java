package mx.org.solbevik.geo.map;

import java.sql.Connection;

import javax.sql.DataSource;

import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.ScriptUtils;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The program as it starts, against the local database of db/setup.sh.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class MapTest {

	@Autowired
	protected MockMvc mvc;

	@Autowired
	private DataSource dataSource;

	/**
	 * Runs a script of the test resources on the database of the tables of project mdm6.
	 */
	protected void sql(String resource) throws Exception {
		ConnectionContextHolder.setConnectionInfo("c100", "mdm6");
		try (Connection c = dataSource.getConnection()) {
			ScriptUtils.executeSqlScript(c, new ClassPathResource(resource));
		}
	}
}
