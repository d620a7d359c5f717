package mx.org.solbevik.geo.map.model.shape;

/**
 * One shapefile attribute: its name and type ("String", "Integer" or "Double"). The name
 * "the_geom" marks the geometry, whose values are WKT.
 */
public class ShapeFieldInfo {
    private final String name;
    private final String datatype;

    public ShapeFieldInfo(String name, String datatype) {
        this.name = name;
        this.datatype = datatype;
    }

    public String getName() {
        return name;
    }

    public String getDatatype() {
        return datatype;
    }
}
