/*
 * Contract for building chart data for a numeric level and key; JSON parse, mapping and I/O
 * failures reach the caller.
 */
package mx.org.solbevik.geo.widget.cenotes.service;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public interface ChartCenotesService {
	public Object chart(Integer level, String cve) throws JsonParseException, JsonMappingException, IOException;
}
