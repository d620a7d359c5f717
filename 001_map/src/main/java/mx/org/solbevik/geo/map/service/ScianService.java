/*
 * Declares SCIAN queries that all take a ScianInfo request, except findEnt, which maps a cvegeo
 * string to another string.
 */
package mx.org.solbevik.geo.map.service;

import java.util.List;

import mx.org.solbevik.geo.map.domain.Scian;
import mx.org.solbevik.geo.map.domain.ScianCount;
import mx.org.solbevik.geo.map.model.ScianInfo;

/**
 * Spatial database queryes for SCIAN entity.
 * 
 *
 */
public interface ScianService {

	public List<Scian> find(ScianInfo scian);

	public List<Scian> findAll(ScianInfo scian);

	public List<Scian> findByResolutionLevel(ScianInfo scian);

	public List<Scian> findDetailByResolutionLevel(ScianInfo scian);

	/**
	 * The resolution-level count comes back as a ScianCount object, while the detail count and the
	 * plain count return bare ints.
	 */
	public ScianCount countByResolutionLevel(ScianInfo scian);

	public int countDetailByResolutionLevel(ScianInfo scian);

	public int count(ScianInfo scian);

	public String findEnt(String cvegeo);

}
