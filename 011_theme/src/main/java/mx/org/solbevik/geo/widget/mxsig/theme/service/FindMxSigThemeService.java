/*
 * Declares a single lookup that turns a PointInfo into a string-keyed result map.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.service;

import java.util.Map;

import mx.org.solbevik.geo.widget.mxsig.theme.domain.PointInfo;

public interface FindMxSigThemeService {
	
	Map<String, Object> find(PointInfo pointInfo) throws Exception;
	
}
