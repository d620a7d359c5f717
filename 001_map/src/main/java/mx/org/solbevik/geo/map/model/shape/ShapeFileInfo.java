package mx.org.solbevik.geo.map.model.shape;

import java.util.List;
import java.util.Map;

/**
 * Input for one shapefile: the geometry type ("Point" or "LineString"), its fields and its rows.
 */
public class ShapeFileInfo {
    private final String type;
    private final List<ShapeFieldInfo> fields;
    private final List<Map<String, Object>> data;

    public ShapeFileInfo(String type, List<ShapeFieldInfo> fields, List<Map<String, Object>> data) {
        this.type = type;
        this.fields = fields;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public List<ShapeFieldInfo> getFields() {
        return fields;
    }

    public List<Map<String, Object>> getData() {
        return data;
    }
}
