/*
 * Contract for fetching a geometry as WKT by key and level.
 */
package mx.org.solbevik.geo.widget.cenotes.service;

public interface WktCenotesService {
	public Object getWkt(String id, int level) throws Exception;
}
