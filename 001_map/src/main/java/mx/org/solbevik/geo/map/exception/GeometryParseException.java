/*
 * Checked exception that logs its message at error level as soon as it is built, even if a caller
 * later catches it.
 */
package mx.org.solbevik.geo.map.exception;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeometryParseException extends Exception {

	private static final long serialVersionUID = -1234567890123456789L;
	private static final Logger logger = LoggerFactory.getLogger(GeometryParseException.class);
	/**
	 * getMessage returns this field rather than the superclass message; any throwable is only
	 * logged and is not passed to Exception, so getCause returns null.
	 */
	private String message;

	public GeometryParseException(String message) {
		this.message = message;
		logger.error(message);
	}

	public GeometryParseException(String message, Throwable throwable) {
		this.message = message;
		logger.error(message, throwable);
	}
	
	public GeometryParseException(Throwable throwable) {
		this.message = "Error parsing geometry: " + throwable.getMessage();
		logger.error(message, throwable);
	}

	@Override
	public String getMessage() {
		return message;
	}

}
