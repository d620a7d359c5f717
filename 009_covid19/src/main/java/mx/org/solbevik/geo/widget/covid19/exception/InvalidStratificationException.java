/*
 * Checked exception that logs its message at warn level as soon as it is constructed, and reports
 * that text through an overridden getMessage.
 */
package mx.org.solbevik.geo.widget.covid19.exception;

import org.apache.log4j.Logger;

public class InvalidStratificationException extends Exception {

	private static final long serialVersionUID = -8781274450956405543L;
	private static final Logger logger = Logger.getLogger(InvalidStratificationException.class);
	private String message;

	public InvalidStratificationException(final String message) {
		this.message = message;
		logger.warn(message);
	}

	/**
	 * Needed because the constructor never passes the message to the superclass, which would
	 * otherwise report no message.
	 */
	@Override
	public String getMessage() {
		return this.message;
	}

}
