/*
 * Declares one operation that builds a label result from a LabelInfo and returns it as an untyped
 * Object.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.service;

import mx.org.solbevik.geo.map.xml.exception.InvalidProjectException;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.widget.mxsig.theme.domain.LabelInfo;

public interface LabelMxSigThemeService {
	
	Object getLabel(LabelInfo labelInfo)throws InvalidProjectException, TableNotFoundException, Exception;
	
}
