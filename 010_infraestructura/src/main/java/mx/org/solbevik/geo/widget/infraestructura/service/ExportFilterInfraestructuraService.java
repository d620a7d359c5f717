/*
 * Lists fields with their data types, and filters data for a file extension into suppliers that
 * each produce a result map when called.
 */
package mx.org.solbevik.geo.widget.infraestructura.service;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import mx.org.solbevik.geo.widget.infraestructura.model.FilterInfo;

public interface ExportFilterInfraestructuraService {
	List<Map<String, Object>> getFieldsAndDataTypes() throws Exception;

	List<Supplier<Map<String, Object>>> filter(String ext, FilterInfo filterInfo) throws Exception;
}
