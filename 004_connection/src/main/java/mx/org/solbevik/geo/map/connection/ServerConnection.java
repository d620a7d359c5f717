/*
 * Gives the connection settings of one configured server for one of its databases. Host, port and
 * credentials come from the Server, while the driver and validation query are fixed for
 * PostgreSQL.
 */
package mx.org.solbevik.geo.map.connection;

import mx.org.solbevik.geo.map.xml.model.Server;

/**
 * The connection settings of a configured server for one of its databases.
 */
public class ServerConnection implements Connectable {

	private final Server server;
	private final String database;

	public ServerConnection(Server server, String database) {
		this.server = server;
		this.database = database;
	}

	public String getServer() {
		return server.getServer();
	}

	public String getPort() {
		return server.getPort();
	}

	public String getDatabase() {
		return database;
	}

	public String getUsername() {
		return server.getUsername();
	}

	public String getPassword() {
		return server.getPassword();
	}

	public String getDriverClassName() {
		return "org.postgresql.Driver";
	}

	public String getValidationQuery() {
		return "select 1";
	}

	public String getUrl() {
		return "jdbc:postgresql://" + getServer() + ":" + getPort() + "/" + database;
	}
}
