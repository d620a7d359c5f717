package mx.org.solbevik.geo.map.theme.model.xml;

/**
 * A document of the project; the extension of file names its metadata file.
 */
public class ThemeDocument {
    private String name;
    private String file;

    public String getName() {
        return name;
    }

    public String getFile() {
        return file;
    }
}
