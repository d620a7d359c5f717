/*
 * Describes one table related to a layer: its name and alias, a descriptor, the names of its
 * primary and foreign keys, and the list of thematic indicators made from its fields.
 */
package mx.org.solbevik.geo.map.theme.model.xml;

import java.util.List;

/**
 * A table related to a layer and the thematics made from its fields.
 */
public class ThemeRelation {
    private String name;
    private String alias;
    private String descriptor;
    private String primaryKey;
    private String foreignKey;
    /**
     * Stays null when the JSON omits thematics.
     */
    private List<ThemeIndicator> thematics;

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getForeignKey() {
        return foreignKey;
    }

    public List<ThemeIndicator> getThematics() {
        return thematics;
    }
}
