package mx.org.solbevik.geo.map.theme.service;

import java.io.IOException;
import java.util.Map;

import mx.org.solbevik.geo.map.theme.model.ThemeInfo;
import mx.org.solbevik.geo.map.theme.model.ThemeInfoElements;

public interface ThemeMDMProcessService {

    /**
     * Stratifies and stores the theme. The map holds "status", then "result" (the theme's id and
     * boundaries) or, when refused, "message".
     */
    public Map<String, Object> process(ThemeInfo info) throws IOException;

    /**
     * The stored theme under "theme", with "status"; "message" when there is no such theme.
     */
    public Map<String, Object> getMap(ThemeInfoElements elements) throws IOException;
}
