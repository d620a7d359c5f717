/*
 * Formats "Table X not found." from the table name and logs it at warn on construction. getMessage
 * returns it because the superclass message is never set.
 */
package mx.org.solbevik.geo.map.xml.exception;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TableNotFoundException extends Exception {
    private static final Logger logger = LoggerFactory.getLogger(TableNotFoundException.class);
    private final String message;

    public TableNotFoundException(String table) {
        this.message = "Table " + table + " not found.";
        logger.warn(this.message);
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
