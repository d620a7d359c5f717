/*
 * Hands out pooled JDBC connections for a Connectable and closes them again. Each getter asks
 * ConnectionPool up to three times and retries only on a null result. Any SQLException, including
 * its own timeout, is rewrapped with the original as cause. Each borrowed connection should be
 * passed to closeConnection so its pool slot is released.
 */
package mx.org.solbevik.geo.map.connection;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class ConnectionManager {
	
	private static final Logger logger = Logger.getLogger(ConnectionManager.class);
	
	public Connection getReadOnlyConnection (Connectable conn) throws SQLException {
		Connection con = null;
		try {
			for ( int i = 0 ; i < 3 ; i++ ) {
				// ConnectionPool returns null only for a null database, so in that case all three
				// tries fail and the timeout below is thrown.
				con = ConnectionPool.getReadOnlyConnection(conn);
				if ( con != null ) {
					con.setReadOnly(true);
					break;
				} else {
					logger.warn("Retrying get read only connection " + i + "...");
				}
			}
			if(con == null) {
				throw new SQLException( "Connection time out 3 times "
						+ conn.getServer() + ":" + conn.getPort() + "/"
						+ conn.getDatabase() + " u:" + conn.getUsername() );
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
			throw new SQLException( "Could not get connection! " , ex );
		}
		return con;
	}
	
	public Connection getWritingConnection (Connectable conn) throws SQLException {
		Connection con = null;
		try {
			for ( int i = 0 ; i < 3 ; i++ ) {
				con = ConnectionPool.getWritingConnection(conn);
				if ( con != null ) {
					break;
				} else {
					logger.warn("Retrying get writing connection " + i + "...");
				}
			}
			if(con == null) {
				throw new SQLException( "Connection time out 3 times "
						+ conn.getServer() + ":" + conn.getPort() + "/"
						+ conn.getDatabase() + " u:" + conn.getUsername() );
			}
		} catch(SQLException ex) {
			ex.printStackTrace();
			throw new SQLException( "Could not get connection! " , ex );
		}
		return con;
	}
	
	public void closeConnection(Connection c) throws SQLException {
		// On a pooled connection, close() returns it to its pool.
		c.close();
		ConnectionPool.showConnectionstatus();
	}

}
