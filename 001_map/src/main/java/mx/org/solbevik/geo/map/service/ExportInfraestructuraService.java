/*
 * Declares two exports that return byte arrays keyed by String, each driven by an extension and a
 * type map, and each may throw IOException.
 */
package mx.org.solbevik.geo.map.service;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Generates the export files with infrastructure content.
 *
 */
public interface ExportInfraestructuraService {

	public Map<String, byte[]> export(String ext, Map<String, Object> types)
			throws IOException;

	/**
	 * Takes the same inputs as export, plus a list of field maps.
	 */
	public Map<String, byte[]> exportShp(String ext,
			Map<String, Object> types,
			List<Map<String, Object>> fields) throws IOException;

}
