package mx.org.solbevik.geo.map.service;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.List;

import mx.org.solbevik.geo.map.model.ThemeCGInfo;
import mx.org.solbevik.geo.map.stratification.domain.ThemeCvegeo;
import mx.org.solbevik.geo.map.stratification.model.ColorUpdate;

public interface ThemeCGService {

    /**
     * JsonParseException and JsonMappingException are both IOException subclasses in Jackson, so
     * catching IOException covers all three.
     */
    public Object stratify(ThemeCGInfo themeCGInfo)
            throws JsonParseException, JsonMappingException, IOException;

    public List<ThemeCvegeo> cvTheme(String ind, String year, String color,
            int divions);

    public double getIndicator(String ind, String year, String id4);

    /**
     * The eight String arguments are positional, so swapping two of them still compiles.
     */
    public int add(String ind, String year, String color, String values,
            String name, String description, String unit, String nivelGeo);

    /**
     * Reports the outcome as a boolean rather than by throwing.
     */
    public boolean updateColors(ColorUpdate colorUpdate);

    /**
     * Returns matching cvegeo keys as plain strings.
     */
    public List<String> cvegeoBetween(String ind, String year, String elements,
            String name, String id1, String id2, String id3);

}
