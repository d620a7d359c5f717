package mx.org.solbevik.geo.map.theme.model.xml;

/**
 * The extent of the project's view, as written in the .pmd.
 */
public class ThemeExtent {
    private String xmin;
    private String ymin;
    private String xmax;
    private String ymax;

    public String getXmin() {
        return xmin;
    }

    public String getYmin() {
        return ymin;
    }

    public String getXmax() {
        return xmax;
    }

    public String getYmax() {
        return ymax;
    }
}
