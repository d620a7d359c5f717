package mx.org.solbevik.geo.map.theme.model.xml;

/**
 * One stratum of a thematic: color ("R G B", JSON name "rgb"), range, count and caption.
 */
public class ThemeStratumsData {
    private String rgb;
    private String inicio;
    private String fin;
    private String ocurrencias;
    private String caption;

    public String getRGB() {
        return rgb;
    }

    public String getInicio() {
        return inicio;
    }

    public String getFin() {
        return fin;
    }

    public String getOcurrencias() {
        return ocurrencias;
    }

    public String getCaption() {
        return caption;
    }
}
