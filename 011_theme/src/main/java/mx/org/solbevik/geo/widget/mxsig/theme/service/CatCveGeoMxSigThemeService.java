/*
 * Declares catalogue lookup by id, alias and level, and action lookup by project. Each returns
 * rows as lists of string-keyed maps.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.service;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.xml.exception.InvalidProjectException;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;

public interface CatCveGeoMxSigThemeService {
	
	List<Map<String, Object>> getCatalog(String id, String alias, int level) throws InvalidProjectException, TableNotFoundException, Exception;
	List<Map<String, Object>> getActions(String project) throws Exception;
	
}
