/*
 * Declares a getLabel operation with the same signature as LabelMxSigThemeService, but as an
 * unrelated interface type.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.service;

import mx.org.solbevik.geo.map.xml.exception.InvalidProjectException;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.widget.mxsig.theme.domain.LabelInfo;

public interface LabelSubLevelsMxSigThemeService {
	
	Object getLabel(LabelInfo labelInfo) throws InvalidProjectException, TableNotFoundException, Exception;
	
}
