package mx.org.solbevik.geo.map.theme.model;

/**
 * The stored theme to read back.
 */
public class ThemeInfoElements {
    private long id;

    public long getId() {
        return id;
    }
}
