/*
 * Declares one data query taking a code, language, period, the three adjacent String parameters
 * ageb_str, mun_str and ent_str, a filter list and fenoms. Because those neighbours share a type,
 * swapping them still compiles.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.service;

import java.util.List;

import mx.org.solbevik.geo.map.xml.exception.InvalidProjectException;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.map.xml.model.Filter;

public interface TabulatedMxSigThemeService {
	
	Object getData(int cod, String language, int period, String ageb_str, String mun_str, String ent_str, List<Filter> filters, String fenoms)throws InvalidProjectException, TableNotFoundException, Exception;
	
}
