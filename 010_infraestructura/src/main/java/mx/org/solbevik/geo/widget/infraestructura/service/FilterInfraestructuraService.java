/*
 * Provides filter catalogs: variables with their values, variables alone, and one variable's
 * values for an id.
 */
package mx.org.solbevik.geo.widget.infraestructura.service;

public interface FilterInfraestructuraService {
	public Object cat() throws Exception;
	
	public Object var() throws Exception;
	
	public Object values(String id, String var) throws Exception;
}
