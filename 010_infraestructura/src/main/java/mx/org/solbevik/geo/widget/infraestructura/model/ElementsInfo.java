package mx.org.solbevik.geo.widget.infraestructura.model;

/**
 * Java class:
 * Document:   ElementsInfo
 * Information depending on amount of data of hierarchy.
 *
 */
public class ElementsInfo {
    /**
     * Code length per hierarchy level; each level is two characters longer than the one above it.
     */
    public static final int SECTOR_LENGTH = 1;
    public static final int THEME_LENGTH = 3;
    public static final int CATEGORY_LENGTH = 5;
    public static final int OBJECT_LENGTH = 7;

    /**
     * Holds constants only; the private constructor blocks instances.
     */
    private ElementsInfo() {
    }
}
