/*
 * Extends ChartSerieInfo with description and unit texts. The two-argument constructor sets the
 * name and description but leaves unit and data null; the empty one leaves all of them null.
 */
package mx.org.solbevik.geo.widget.cenotes.model.chart;

/**
 * A series with a description and the unit of its values.
 */
public class ChartSerieDescUnitInfo extends ChartSerieInfo {
	private String description;
	private String unit;

	public ChartSerieDescUnitInfo() {
		super();
	}

	public ChartSerieDescUnitInfo(String name, String description) {
		super(name);
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
