package mx.org.solbevik.geo.map.exception;

/**
 * A year outside the time frame.
 */
public class TimeFrameException extends Exception {

	private static final long serialVersionUID = 1L;

	public TimeFrameException(Integer year) {
		super("The year " + year + " is not in the time frame.");
	}
}
