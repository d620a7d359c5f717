/*
 * Keeps one DBCP BasicDataSource per JDBC URL, in separate maps for read-only and writing use, and
 * lends connections from them. Each getter creates the URL's pool on first request while holding
 * the map's lock, then borrows outside the lock. The maps are static, so every caller shares the
 * pools for the life of the class. showConnectionstatus logs the active and idle counts of each
 * pool.
 */
package mx.org.solbevik.geo.map.connection;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.dbcp2.BasicDataSource;
import org.apache.log4j.Logger;

public class ConnectionPool {
	
	private static final Logger logger = Logger.getLogger(ConnectionPool.class);
	
	/**
	 * Keyed by URL only, so a later Connectable with the same URL but other credentials reuses the
	 * pool built from the first one.
	 */
	private static Map<String, BasicDataSource> readOnlyDataSources;
	private static Map<String, BasicDataSource> writingDataSources;
	
	static {
		logger.info("Creating read only datasource container");
		readOnlyDataSources = new ConcurrentHashMap<String, BasicDataSource>();
		logger.info("Creating writing datasource container");
		writingDataSources = new ConcurrentHashMap<String, BasicDataSource>();
	}
	
	public static Connection getReadOnlyConnection (Connectable conn) throws SQLException {
		String url = conn.getUrl();
		if ( conn.getDatabase() != null ) {
			BasicDataSource pool;
			// The map lock makes the check-then-create atomic, so one URL never gets two pools. The
			// borrow waits outside it, so a pool that is used up holds up only the callers of its URL.
			synchronized (readOnlyDataSources) {
				if ( !readOnlyDataSources.containsKey(url) ) {	// Creating if needed
					logger.info("Creating " + conn.getDatabase() + " datasource.");
					BasicDataSource ds = new BasicDataSource();
					ds.setDriverClassName(conn.getDriverClassName());
					ds.setUrl(url);
					ds.setUsername(conn.getUsername());
					ds.setPassword(conn.getPassword());
					// Up to 50 connections in total, with at most 8 kept idle; the evictor, run
					// every 10 s here, tests idle ones with the validation query and keeps at
					// least 3.
					ds.setMaxTotal(50);
					ds.setMaxIdle(8);
					ds.setMinIdle(3);
					ds.setTestWhileIdle(true);
					ds.setValidationQuery( conn.getValidationQuery() );
					// A connection borrowed and unused for over 15 seconds is reclaimed when a new
					// borrow finds the pool nearly exhausted.
					ds.setRemoveAbandonedTimeout(15);
					ds.setRemoveAbandonedOnBorrow(true);
					ds.setDefaultReadOnly(true);
					ds.setTimeBetweenEvictionRunsMillis(10000);
					ds.setLogAbandoned(false);
					
					readOnlyDataSources.put(url, ds);	// save on the data sources pool
				}
				pool = readOnlyDataSources.get(url);
			}
			try {
				logger.info("Connection active: " + pool.getNumActive() + " idle: " + pool.getNumIdle() + " read only :: " + url);
				return pool.getConnection();	// Get Connection from this pool
			} catch ( SQLException e) {
				// Adds server, port and database to the text, keeping only the original's message,
				// not the exception itself.
				throw new SQLException( conn.getServer() + " " + conn.getPort() + " " + conn.getDatabase() + " :: " + e.getMessage() );
			} 
		}
		// Reached only when getDatabase() is null; no pool is created then.
		return null;

	}
	
	
	public static Connection getWritingConnection (Connectable conn) throws SQLException {
		String url = conn.getUrl();
		if ( conn.getDatabase() != null ) {
			BasicDataSource pool;
			synchronized (writingDataSources) {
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
					// Writing connections get 100 seconds before counting as abandoned, and unlike
					// read-only pools no eviction interval is set.
					ds.setRemoveAbandonedTimeout(100);
					ds.setRemoveAbandonedOnBorrow(true);
					ds.setDefaultReadOnly(false);
					
					writingDataSources.put(url, ds);		// save on the data sources pool
				}
				pool = writingDataSources.get(url);
			}
			try {
				logger.info("Connection active: " + pool.getNumActive() + " idle: " + pool.getNumIdle() + " writing :: " + url);
				return pool.getConnection();	// Get Connection from this pool
			} catch ( SQLException e) {
				throw new SQLException( conn.getServer() + " " + conn.getPort() + " " + conn.getDatabase() + " :: " + e.getMessage() );
			}
		}
		return null;
	}
	
	/**
	 * Lines show only counts and pool kind, not the URL, so pools of one kind cannot be told
	 * apart.
	 */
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
