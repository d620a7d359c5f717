/*
 * Contract for indicator rows selected by an indicator id and a level.
 */
package mx.org.solbevik.geo.widget.covid19.service;

import java.util.List;
import java.util.Map;

public interface IndicadoresCovid19Service {

	public List<Map<String, Object>> findIndicator(int id, int level);

}
