/*
 * A label and value pair set only in the constructor; value is an Object, so it may hold any type.
 */
package mx.org.solbevik.geo.widget.covid19.model;

public class CarouselField {
	private String label;
	private Object value;

	public CarouselField(String label, Object value) {
		this.label = label;
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public Object getValue() {
		return value;
	}

}
