package mx.org.solbevik.geo.map.service;

import mx.org.solbevik.geo.map.model.LayerStats;

/**
 * Inserts in db layer info
 * 
 *
 */
public interface LayerStatsService {

	/**
	 * Declares plain Exception, so callers must catch or rethrow any checked exception.
	 */
	public void insertLayers(LayerStats parseJson) throws Exception;

}
