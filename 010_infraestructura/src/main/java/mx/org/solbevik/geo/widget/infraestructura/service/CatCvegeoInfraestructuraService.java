/*
 * Looks up catalog data for a geographic key given as cvegeo.
 */
package mx.org.solbevik.geo.widget.infraestructura.service;

public interface CatCvegeoInfraestructuraService {
	public Object cat(String cvegeo) throws Exception;
}
