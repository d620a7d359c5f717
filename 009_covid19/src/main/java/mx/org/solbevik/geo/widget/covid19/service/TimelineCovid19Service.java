/*
 * Contract returning a map of data for the given theme through getTemp.
 */
package mx.org.solbevik.geo.widget.covid19.service;

import java.util.Map;

public interface TimelineCovid19Service {

	public Map<String, Object> getTemp(String theme);
	
}
