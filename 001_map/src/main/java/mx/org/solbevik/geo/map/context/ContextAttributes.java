/*
 * Holds the string key "serverTables" as a shared constant.
 */
package mx.org.solbevik.geo.map.context;

public class ContextAttributes {
    
    public static final String SERVER_TABLES = "serverTables";
}
