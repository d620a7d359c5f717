/*
 * Carries two lists for one unit: label and value pairs as Field, and FieldCensos entries. Each
 * list is stored and handed back as the same object, without copying.
 */
package mx.org.solbevik.geo.map.domain;

import java.util.List;

import mx.org.solbevik.geo.map.model.Field;
import mx.org.solbevik.geo.map.model.FieldCensos;

/**
 * Label of a census unit: its geographic data and its economic values.
 */
public class CensoLabel {

	/**
	 * Stays null until setGeographical is called, and the same holds for economical.
	 */
	private List<Field> geographical;
	private List<FieldCensos> economical;

	public List<Field> getGeographical() {
		return geographical;
	}

	public void setGeographical(List<Field> geographical) {
		this.geographical = geographical;
	}

	public List<FieldCensos> getEconomical() {
		return economical;
	}

	public void setEconomical(List<FieldCensos> economical) {
		this.economical = economical;
	}
}
