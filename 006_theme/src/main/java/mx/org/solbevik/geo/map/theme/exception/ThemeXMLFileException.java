package mx.org.solbevik.geo.map.theme.exception;

/**
 * A value of an ODS project that the .pmd or .dcm file can't be written with.
 */
public class ThemeXMLFileException extends Exception {
    private static final long serialVersionUID = 1L;

    public ThemeXMLFileException(String message) {
        super(message);
    }
}
