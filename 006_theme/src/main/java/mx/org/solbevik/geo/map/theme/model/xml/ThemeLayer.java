/*
 * Describes one layer of an ODS project as read from JSON. It holds identifying keys, drawing
 * order and style, and the related tables whose thematics are built from their fields.
 */
package mx.org.solbevik.geo.map.theme.model.xml;

import java.util.List;

/**
 * A layer of an ODS project: level 1 (states, cvegeo "0") or 2 (municipalities of the state
 * cvegeo), its style and its related tables.
 */
public class ThemeLayer {
    private String cvegeo;
    /**
     * This is a primitive, so a layer without a level reads as 0, which is neither level 1 nor
     * level 2.
     */
    private int level;
    private String name;
    private String alias;
    private String zorder;
    private String indexDoc;
    private String attribute;
    private String description;
    /**
     * The fill and outline style used to draw the layer.
     */
    private ThemePolygon polygon;
    /**
     * Stays null when the JSON has no relations.
     */
    private List<ThemeRelation> relations;

    public String getCvegeo() {
        return cvegeo;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getZorder() {
        return zorder;
    }

    public String getIndexDoc() {
        return indexDoc;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getDescription() {
        return description;
    }

    public ThemePolygon getPolygon() {
        return polygon;
    }

    public List<ThemeRelation> getRelations() {
        return relations;
    }
}
