/*
 * Unchecked exception that passes its message, and any cause, straight to RuntimeException.
 */
package mx.org.solbevik.geo.map.exception;

public class InvalidReportFormat extends RuntimeException {

	public InvalidReportFormat(String message) {
		super(message);
	}

	public InvalidReportFormat(String message, Throwable cause) {
		super(message, cause);
	}

}
