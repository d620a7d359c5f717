/*
 * A chart point built from a name and a description; with no empty constructor, both must be
 * given. y is a boxed Double left null until setY, so a point can exist without a value.
 */
package mx.org.solbevik.geo.widget.cenotes.model.chart;

/**
 * A named point with a y value (bar or pie slice).
 */
public class ChartDataYInfo extends ChartDataInfo {
	private String name;
	private String description;
	private Double y;

	public ChartDataYInfo(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Double getY() {
		return y;
	}

	public void setY(Double y) {
		this.y = y;
	}
}
