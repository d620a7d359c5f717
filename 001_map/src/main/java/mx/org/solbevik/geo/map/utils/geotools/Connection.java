/*
 * Opens a GeoTools PostGIS data store from server settings (host, port, credentials) and table
 * settings (schema, database), keeping the last store in a field.
 */
package mx.org.solbevik.geo.map.utils.geotools;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import mx.org.solbevik.geo.map.xml.model.Server;
import mx.org.solbevik.geo.map.xml.model.Table;

import org.geotools.api.data.DataStore;
import org.geotools.api.data.DataStoreFinder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Connection {

  private static final Logger logger = LoggerFactory.getLogger(Connection.class);
  /**
   * Kept across calls; a failed call throws.
   */
  private DataStore dataStore = null;

  /**
   * Each call builds a fresh parameter map and asks DataStoreFinder for a matching store, which is
   * null when no factory accepts the map; the pool keeps one to five connections, a timeout of 5
   * and no validation.
   */
  public DataStore getConnection(Server server, Table table) throws IOException {
    try {
      Map<String, Object> params = new HashMap<>();
      params.put("dbtype", "postgis");
      params.put("host", server.getServer());
      params.put("port", server.getPort());
      params.put("schema", table.getSchema());
      params.put("database", table.getDatabase());
      params.put("user", server.getUsername());
      params.put("passwd", server.getPassword());
      params.put("max connections", 5);
      params.put("min connections", 1);
      params.put("connection timeout", 5);
      params.put("validating connections", false);
      dataStore = DataStoreFinder.getDataStore(params);
    } catch (IOException e) {
      // Only the message is logged; the exception is rethrown so the caller still gets the
      // IOException.
      logger.error("Error creating connection: {}", e.getMessage());
      throw e;
    }
    return dataStore;
  }

}
