package mx.org.solbevik.geo.map.theme.model.xml;

import java.util.List;

/**
 * An ODS project: its view, its layers and its documents. Jackson fills the fields through the
 * getters' names.
 */
public class ODSDownloaderProjectInfo {
    private String target;
    private String name;
    private String spaceView;
    private String groupName;
    private ThemeExtent extent;
    private List<ThemeLayer> layers;
    private List<ThemeDocument> info;

    public String getTarget() {
        return target;
    }

    public String getName() {
        return name;
    }

    public String getSpaceView() {
        return spaceView;
    }

    public String getGroupName() {
        return groupName;
    }

    public ThemeExtent getExtent() {
        return extent;
    }

    public List<ThemeLayer> getLayers() {
        return layers;
    }

    public List<ThemeDocument> getInfo() {
        return info;
    }
}
