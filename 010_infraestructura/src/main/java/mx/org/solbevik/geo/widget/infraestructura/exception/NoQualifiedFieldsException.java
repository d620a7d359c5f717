package mx.org.solbevik.geo.widget.infraestructura.exception;

/**
 * A table has no identify or geometry field to select.
 */
public class NoQualifiedFieldsException extends Exception {
	private static final long serialVersionUID = 1L;

	public NoQualifiedFieldsException() {
		super();
	}

	public NoQualifiedFieldsException(String message) {
		super(message);
	}
}
