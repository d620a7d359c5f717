/*
 * Carries the settings every chart shares and is extended by the axis and interval variants.
 * series stays null, not empty, until setSeries; its entries may be any ChartSerieInfo subtype.
 */
package mx.org.solbevik.geo.widget.cenotes.model.chart;

import java.util.List;

/**
 * Base of every chart: title, chart type ("column", "pie", "line") and its series.
 */
public class ChartInfo {
	private String title;
	private String type;
	private List<ChartSerieInfo> series;

	public ChartInfo() {
	}

	public ChartInfo(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<ChartSerieInfo> getSeries() {
		return series;
	}

	public void setSeries(List<ChartSerieInfo> series) {
		this.series = series;
	}
}
