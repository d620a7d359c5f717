/*
 * Acts as the application's routing DataSource. Each getConnection call reads the thread's
 * ConnectionContextHolder, finds the configured table, then finds that table's server. It builds a
 * ServerConnection for the table's database and asks the shared ConnectionManager for a read-only
 * or writing connection. Callers must therefore set the context on the same thread before any
 * query.
 */
package mx.org.solbevik.geo.map.connection;

import java.sql.Connection;
import java.sql.SQLException;

import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.xml.exception.ServerNotFoundException;
import mx.org.solbevik.geo.map.xml.loader.XmlDataLoader;
import mx.org.solbevik.geo.map.xml.model.Server;
import mx.org.solbevik.geo.map.xml.model.Table;

import org.springframework.jdbc.datasource.AbstractDataSource;
import org.springframework.stereotype.Component;

/**
 * The one DataSource: each connection goes to the database of the table that
 * ConnectionContextHolder names for this thread, read-only or writing as it says.
 */
@Component("dataSourceBean")
public class ContextDataSource extends AbstractDataSource {

	private final ServerData serverData;
	private final XmlDataLoader xmlDataLoader;
	/**
	 * A single manager serves every thread and every table that this data source routes.
	 */
	private final ConnectionManager connectionManager = new ConnectionManager();

	public ContextDataSource(ServerData serverData, XmlDataLoader xmlDataLoader) {
		this.serverData = serverData;
		this.xmlDataLoader = xmlDataLoader;
	}

	@Override
	public Connection getConnection() throws SQLException {
		String alias = ConnectionContextHolder.getTable();
		String project = ConnectionContextHolder.getProject();
		// With no alias set there is nothing to route by, so the call fails at once.
		if (alias == null) {
			throw new SQLException("No table set for this connection.");
		}
		Connectable conn;
		try {
			// With no project set, the first project in file order that has the alias wins.
			Table table = project == null ? serverData.findTable(alias) : serverData.findTable(alias, project);
			// The server is matched by alias, and the first match wins. If none matches, the
			// ServerNotFoundException is wrapped below.
			Server server = xmlDataLoader.getServers().stream().filter(s -> s.getAlias().equals(table.getServer()))
					.findFirst().orElseThrow(() -> new ServerNotFoundException(table.getServer()));
			conn = new ServerConnection(server, table.getDatabase());
		} catch (Exception e) {
			// Every lookup failure reaches JDBC callers as an SQLException, with the original kept
			// as its cause.
			throw new SQLException(e.getMessage(), e);
		}
		return ConnectionContextHolder.isReadOnly() ? connectionManager.getReadOnlyConnection(conn)
				: connectionManager.getWritingConnection(conn);
	}

	@Override
	public Connection getConnection(String username, String password) throws SQLException {
		// The given credentials are ignored. The configured server's username and password are
		// used as for getConnection().
		return getConnection();
	}
}
