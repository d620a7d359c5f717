/*
 * An ArrayList of Filter; getFilters returns this same list, never a copy.
 */
package mx.org.solbevik.geo.map.xml.model;

import java.util.ArrayList;
import java.util.List;

public class TableFilters extends ArrayList<Filter> {

	private static final long serialVersionUID = 1L;

	public List<Filter> getFilters() {
		return this;
	}
}
