/*
 * Adds x and y axis titles to ChartInfo. Both constructors delegate to the parent, so the titles,
 * type and series stay null until the setters fill them.
 */
package mx.org.solbevik.geo.widget.cenotes.model.chart;

/**
 * A chart with axis titles. getxAxisTitle keeps the property name xAxisTitle.
 */
public class ChartAxisInfo extends ChartInfo {
	private String xAxisTitle;
	private String yAxisTitle;

	public ChartAxisInfo() {
		super();
	}

	public ChartAxisInfo(String title) {
		super(title);
	}

	public String getxAxisTitle() {
		return xAxisTitle;
	}

	public void setxAxisTitle(String xAxisTitle) {
		this.xAxisTitle = xAxisTitle;
	}

	public String getyAxisTitle() {
		return yAxisTitle;
	}

	public void setyAxisTitle(String yAxisTitle) {
		this.yAxisTitle = yAxisTitle;
	}
}
