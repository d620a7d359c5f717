/*
 * MyBatis calls handleResult once for each row. The LinkedHashMap keeps the rows in query order,
 * and a repeated clave replaces the earlier description but keeps its first position.
 */
package mx.org.solbevik.geo.map.domain;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.ibatis.session.ResultContext;
import org.apache.ibatis.session.ResultHandler;

/**
 * Gathers indicator rows (clave, descripcion) into one map from code to description.
 */
public class IndicatorsResultHandler implements ResultHandler<Map<String, Object>> {

	private final Map<String, Object> indicators = new LinkedHashMap<>();

	@Override
	public void handleResult(ResultContext<? extends Map<String, Object>> context) {
		Map<String, Object> row = context.getResultObject();
		// The cast expects clave to be a String, and any other type makes it throw.
		indicators.put((String) row.get("clave"), row.get("descripcion"));
	}

	public Map<String, Object> getIndicators() {
		return indicators;
	}
}
