/*
 * Contract for building one record's data map from identify request details and a table
 * description.
 */
package mx.org.solbevik.geo.widget.cenotes.service;

import java.util.Map;

import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.widget.cenotes.model.IdentifyInfo;

public interface DatasheetCenotesService {
	public Map<String, Object> data(IdentifyInfo identifyInfo, Table table) throws Exception;
}
