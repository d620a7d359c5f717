/*
 * Declares stratify, which turns a ThemeInfo into an untyped result and may throw only the three
 * listed checked exceptions. It also declares updateColors, which reports its outcome as a
 * boolean.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.service;

import java.io.IOException;

import mx.org.solbevik.geo.map.stratification.model.ColorUpdate;
import mx.org.solbevik.geo.map.xml.exception.InvalidProjectException;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.widget.mxsig.theme.domain.ThemeInfo;

public interface ThemeMxSigThemeService {
	
	Object stratify(ThemeInfo themeInfo)throws IOException,InvalidProjectException, TableNotFoundException;
	boolean updateColors(ColorUpdate colorUpdate);
	
}
