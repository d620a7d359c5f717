/*
 * Adds a color string to the series description of ChartSerieTypeInfo. Of the four constructors,
 * two set the color and two leave it null. The name, description and type go to the parent
 * constructor whenever they are given.
 */
package mx.org.solbevik.geo.widget.cenotes.model.chart;

public class ChartSerieTypeColorInfo extends ChartSerieTypeInfo {

	private String color;

	public ChartSerieTypeColorInfo() {
		super();
	}

	public ChartSerieTypeColorInfo(String name, String description, String type, String color) {
		super(name, description, type);
		this.color = color;
	}

	public ChartSerieTypeColorInfo(String name, String description, String type) {
		super(name, description, type);
	}

	/**
	 * Sets only the color. The parent is built through its no-argument constructor, so the name,
	 * description and type keep whatever defaults it gives them.
	 */
	public ChartSerieTypeColorInfo(String color) {
		super();
		this.color = color;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}
}
