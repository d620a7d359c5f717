/*
 * Contract for fetching a catalogue by key and numeric level.
 */
package mx.org.solbevik.geo.widget.cenotes.service;

public interface CatCvegeoCenotesService {
	public Object cat(String id, int level) throws Exception;
}
