package mx.org.solbevik.geo.map.connection;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.dbcp2.BasicDataSource;
import org.apache.log4j.Logger;

/**
 * Holds one lazily created DBCP pool per URL, kept separately for read-only and writing use.
 */
public class ConnectionPool {
	
	private static final Logger logger = Logger.getLogger(ConnectionPool.class);
	
	private static Map<String, BasicDataSource> readOnlyDataSources;
	private static Map<String, BasicDataSource> writingDataSources;
	
	static {
		logger.info("Creating read only datasource container");
		readOnlyDataSources = new HashMap<String, BasicDataSource>();
		logger.info("Creating writing datasource container");
		writingDataSources = new HashMap<String, BasicDataSource>();
	}
	
	public static Connection getReadOnlyConnection (Connectable conn) throws SQLException {
		String url = conn.getUrl();
		// The map lock makes the check-then-create atomic, so one URL never gets two pools.
		synchronized (readOnlyDataSources) {
			Connection con = null;
			// Without a database name no pool is made and null is returned.
			if ( conn.getDatabase() != null ) {
				// Only the first caller's driver, user and password are used for a URL; later
				// callers with other credentials get the same pool.
				if ( !readOnlyDataSources.containsKey(url) ) {	// Creating if needed
					logger.info("Creating " + conn.getDatabase() + " datasource.");
					BasicDataSource ds = new BasicDataSource();
					ds.setDriverClassName(conn.getDriverClassName());
					ds.setUrl(url);
					ds.setUsername(conn.getUsername());
					ds.setPassword(conn.getPassword());
					ds.setMaxTotal(50);
					ds.setMaxIdle(8);
					ds.setMinIdle(3);
					ds.setTestWhileIdle(true);
					ds.setValidationQuery( conn.getValidationQuery() );
					// Borrowed connections held over 15 s may be reclaimed when a later borrow
					// finds the pool nearly exhausted.
					ds.setRemoveAbandonedTimeout(15);
					ds.setRemoveAbandonedOnBorrow(true);
					ds.setDefaultReadOnly(true);
					// The evictor runs every 10 s, and that is when idle connections get
					// validated.
					ds.setTimeBetweenEvictionRunsMillis(10000);
					ds.setLogAbandoned(false);
					
					readOnlyDataSources.put(url, ds);	// save on the data sources pool
				}
				try {
					logger.info("Connection active: " + readOnlyDataSources.get(url).getNumActive() + " idle: " + readOnlyDataSources.get(url).getNumIdle() + " read only :: " + url);
					con = readOnlyDataSources.get(url).getConnection();	// Get Connection from this pool
					return con;
				} catch ( SQLException e) {
					// The rethrown error carries server, port and database in its message.
					throw new SQLException( conn.getServer() + " " + conn.getPort() + " " + conn.getDatabase() + " :: " + e.getMessage() );
				} 
			}
			return null;
		}

	}
	
	
	public synchronized static Connection getWritingConnection (Connectable conn) throws SQLException {
		String url = conn.getUrl();
		synchronized (writingDataSources) {
			Connection con = null;
			if ( conn.getDatabase() != null ) {
				if ( !writingDataSources.containsKey(url) ) {	// Creating if needed
					logger.info("Creating " + conn.getDatabase() + " datasource.");
					BasicDataSource ds = new BasicDataSource();
					ds.setDriverClassName(conn.getDriverClassName());
					ds.setUrl(url);
					ds.setUsername(conn.getUsername());
					ds.setPassword(conn.getPassword());
					ds.setMaxTotal(50);
					ds.setMaxIdle(8);
					ds.setMinIdle(3);
					ds.setTestWhileIdle(true);
					ds.setValidationQuery( conn.getValidationQuery() );
					// Writers may hold a connection up to 100 s before it counts as abandoned.
					ds.setRemoveAbandonedTimeout(100);
					ds.setRemoveAbandonedOnBorrow(true);
					ds.setDefaultReadOnly(false);
					
					writingDataSources.put(url, ds);		// save on the data sources pool
				}
				try {
					logger.info("Connection active: " + writingDataSources.get(url).getNumActive() + " idle: " + writingDataSources.get(url).getNumIdle() + " writing :: " + url);
					con = writingDataSources.get(url).getConnection();	// Get Connection from this pool
					return con;
				} catch ( SQLException e) {
					throw new SQLException( conn.getServer() + " " + conn.getPort() + " " + conn.getDatabase() + " :: " + e.getMessage() );
				}
			}
			return null;
		}
	}
	
	public static void showConnectionstatus() throws SQLException {
		Set<String> keys = null;
		if ( readOnlyDataSources != null ) {
			keys = readOnlyDataSources.keySet();
			for(String s : keys) {
				logger.info("Connection active: " + readOnlyDataSources.get(s).getNumActive() + " idle: " + readOnlyDataSources.get(s).getNumIdle() + " read only.");
			}
		}
		
		if ( writingDataSources != null ) {
			keys = writingDataSources.keySet();
			for(String s : keys) {
				logger.info("Connection active: " + writingDataSources.get(s).getNumActive() + " idle: " + writingDataSources.get(s).getNumIdle() + " writing" );
			}
		}
		
	}

}
