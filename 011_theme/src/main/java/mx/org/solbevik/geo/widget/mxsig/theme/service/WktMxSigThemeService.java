/*
 * Declares one lookup returning a map for a nom_geo and cvegeo.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.service;

import java.util.Map;

public interface WktMxSigThemeService {

	Map<String, Object> getWkt(String nom_geo, String cvegeo) throws Exception;
	
}
