/*
 * Declares thematic stratification of a variable in a table: the main stratify call, per-code
 * value lookups, storing a stratification definition, recoloring, and listing codes whose values
 * fall in a range.
 */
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
     * Returns a plain Object and can fail with Jackson parse or mapping errors, so callers must
     * handle JSON failures as well as general IO errors.
     */
    public Object stratify(ThemeCGInfo themeCGInfo)
            throws JsonParseException, JsonMappingException, IOException;

    public List<ThemeCvegeo> cvTheme(String variable, String tabla, String cvegeo,
            int limit);

    public double getIndicator(String variable, String tabla, String cvegeo);

    /**
     * All eight arguments are Strings, so their order must be kept exactly, since the compiler
     * cannot catch a swap; an int comes back.
     */
    public int add(String definicion, String clausulaWhen, String filtro, String signature,
            String tabla, String clausulaWhenEstratos, String proy, String variable);

    public boolean updateColors(ColorUpdate colorUpdate);

    /**
     * The min and max bounds are passed as strings, along with cveEnt, cveMun and level.
     */
    public List<String> cvegeoBetween(String tabla, String variable, String min,
            String max, String cveEnt, String cveMun, String level);

}
