/*
 * Checked exception for a server name that was not found; it builds its message once at
 * construction, logs it as a warning, and returns it from getMessage.
 */
package mx.org.solbevik.geo.map.xml.exception;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerNotFoundException extends Exception {
    private static final Logger logger = LoggerFactory.getLogger(ServerNotFoundException.class);
    private final String message;

    public ServerNotFoundException(String server) {
        this.message = "Server " + server + " not found.";
        logger.warn(this.message);
    }

    @Override
    public String getMessage() {
        // The superclass constructor gets no message, so callers see this text only through this
        // override.
        return this.message;
    }
}
