package mx.org.solbevik.geo.map.theme.model.xml;

/**
 * The fill and outline of a layer; colors are "R G B".
 */
public class ThemePolygon {
    private String color;
    private String pattern;
    private String outLineColor;
    private String outLineWidth;
    private String outLineStyle;

    public String getColor() {
        return color;
    }

    public String getPattern() {
        return pattern;
    }

    public String getOutLineColor() {
        return outLineColor;
    }

    public String getOutLineWidth() {
        return outLineWidth;
    }

    public String getOutLineStyle() {
        return outLineStyle;
    }
}
