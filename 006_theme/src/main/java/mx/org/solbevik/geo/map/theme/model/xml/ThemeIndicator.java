package mx.org.solbevik.geo.map.theme.model.xml;

import java.util.List;

/**
 * A thematic of a field (key): its method (1 to 7), number of strata (1 to 64) and strata.
 */
public class ThemeIndicator {
    private String name;
    private String key;
    private String method;
    private String stratums;
    private List<ThemeStratumsData> stratumsInfo;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getMethod() {
        return method;
    }

    public String getStratums() {
        return stratums;
    }

    public List<ThemeStratumsData> getStratumsInfo() {
        return stratumsInfo;
    }
}
