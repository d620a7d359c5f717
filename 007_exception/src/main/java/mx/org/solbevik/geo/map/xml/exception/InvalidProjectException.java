/*
 * Builds the text "Project X is not valid." from the project name and logs it at warn level when
 * the exception is constructed, before any throw.
 */
package mx.org.solbevik.geo.map.xml.exception;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvalidProjectException extends Exception {
    private static final Logger logger = LoggerFactory.getLogger(InvalidProjectException.class);
    private final String message;

    public InvalidProjectException(String project) {
        this.message = "Project " + project + " is not valid.";
        logger.warn(this.message);
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
