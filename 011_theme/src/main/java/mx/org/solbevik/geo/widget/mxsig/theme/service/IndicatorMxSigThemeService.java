/*
 * Declares indicator retrieval: findIndicator returns a list of maps for an id, alias, level and
 * cvegeo, while getId returns one map from an alias, level and variable.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.service;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.xml.exception.InvalidProjectException;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;

public interface IndicatorMxSigThemeService {
	
	/**
	 * The table alias comes second here, but first in getId.
	 */
	List<Map<String, Object>> findIndicator (int id, String alias, int level, String cvegeo) throws InvalidProjectException, TableNotFoundException, Exception;
	Map<String, Object> getId (String alias, int level, String variable) throws Exception;
	
}
