package mx.org.solbevik.geo.map.service;

import java.util.ArrayList;

import mx.org.solbevik.geo.map.domain.IndicadoresCG;

/**
 * Service to search for economic dads OBJECTIVE: Make query to database for
 * economic dads
 * 
 *
 */
public interface IndicadoresCGService {
	/**
	 * Search fathers (dads) in database
	 * 
	 * @return fathers (dads)
	 */
	public ArrayList<IndicadoresCG> findDad();

	/**
	 * Search sons (childs) in database
	 * 
	 * @param dadId
	 *            is one of the economic dads
	 * @return the sons (childs) of that economic category
	 */
	public ArrayList<IndicadoresCG> findChilds(int dadId);
}
