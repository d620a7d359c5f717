package mx.org.solbevik.geo.widget.cenotes.model.chart;

/**
 * A series drawn with its own chart type, e.g. a "line" over "column" bars.
 */
public class ChartSerieTypeInfo extends ChartSerieDescUnitInfo {
	private String type;

	public ChartSerieTypeInfo() {
		super();
	}

	public ChartSerieTypeInfo(String name, String description) {
		super(name, description);
	}

	public ChartSerieTypeInfo(String name, String description, String type) {
		super(name, description);
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
