/*
 * Contract for stratifying a theme, which may fail with I/O or SQL errors, and for updating
 * colors, which reports success as a boolean.
 */
package mx.org.solbevik.geo.widget.covid19.service;

import java.io.IOException;
import java.sql.SQLException;

import mx.org.solbevik.geo.map.stratification.model.ColorUpdate;
import mx.org.solbevik.geo.widget.covid19.model.ThemeCovid19Info;

public interface ThemeCovid19Service {

    Object stratify(ThemeCovid19Info theme) throws IOException, SQLException;
    
    boolean updateColors(ColorUpdate colorUpdate);
}
