/*
 * Pairs a field name with a round setting; both strings are fixed at construction, with no
 * setters.
 */
package mx.org.solbevik.geo.widget.covid19.model;

public class FieldIndicator {
	private String field;
	private String round;

	public FieldIndicator(String field, String round) {
		this.field = field;
		this.round = round;
	}

	public String getField() {
		return field;
	}

	public String getRound() {
		return round;
	}

}
