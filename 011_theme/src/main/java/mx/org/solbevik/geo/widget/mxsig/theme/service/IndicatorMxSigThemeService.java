package mx.org.solbevik.geo.widget.mxsig.theme.service;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.xml.exception.InvalidProjectException;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;

public interface IndicatorMxSigThemeService {
	
	/**
	 * Language comes last here as ln, but first in getId; both methods take cod before cvegeo.
	 */
	List<Map<String, Object>> findIndicator (int cod, String cvegeo, int period, String ln) throws InvalidProjectException, TableNotFoundException, Exception;
	Map<String, Object> getId (String language, int cod, String cvegeo) throws Exception;
	
}
