/*
 * An ArrayList of Field; getFields returns this same list, never a copy.
 */
package mx.org.solbevik.geo.map.xml.model;

import java.util.ArrayList;
import java.util.List;

public class TableFields extends ArrayList<Field> {

	private static final long serialVersionUID = 1L;

	public List<Field> getFields() {
		return this;
	}
}
