/*
 * Describes a database target: server, credentials, driver, validation query and URL.
 */
package mx.org.solbevik.geo.map.connection;

public interface Connectable {
	
	String getServer();
	String getPort();
	String getDatabase();
	String getUsername();
	String getPassword();
	String getDriverClassName();
	String getValidationQuery();
	String getUrl();

}
