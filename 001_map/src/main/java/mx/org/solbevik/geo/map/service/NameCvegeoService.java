/*
 * Declares name, extent and count lookups over geographic codes and tables. Getter and setter
 * pairs for offset and limit keep the paging values as state on the service object instead of
 * passing them as arguments.
 */
package mx.org.solbevik.geo.map.service;

import java.util.List;

import mx.org.solbevik.geo.map.domain.NameCvegeo;

/**
 * Wraps NameCvegeoMapper methods to be able to construct from this the String.
 *
 */
public interface NameCvegeoService {

	/**
	 * Here limit arrives as a String, unlike the int limit accessors; zm is a boolean switch
	 * passed with the name search.
	 */
	public List<NameCvegeo> cvName(String name, String tabla, String limit,
			boolean zm);

	public String geoName(String cvegeo, String tabla);

	public String extent(String cvegeo, String tabla);

	public int entCount();

	public int munCount(String Ent);

	/**
	 * munCount, locCount and agebCount take one, two and three parent codes in turn.
	 */
	public int locCount(String Ent, String Mun);

	public int agebCount(String Ent, String Mun, String Loc);

	public int getOffset();

	public void setOffset(int offset);

	public int getLimit();

	public void setLimit(int limit);

	public int zmCount();

	public List<String> zmExtent(String cvegeo);

}
