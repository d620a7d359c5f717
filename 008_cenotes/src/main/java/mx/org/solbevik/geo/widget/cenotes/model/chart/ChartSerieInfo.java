/*
 * A series name plus its points, typed as the ChartDataInfo base so both XY and Y points fit; data
 * stays null until setData.
 */
package mx.org.solbevik.geo.widget.cenotes.model.chart;

import java.util.List;

/**
 * A named series of chart points.
 */
public class ChartSerieInfo {
	private String name;
	private List<ChartDataInfo> data;

	public ChartSerieInfo() {
	}

	public ChartSerieInfo(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<ChartDataInfo> getData() {
		return data;
	}

	public void setData(List<ChartDataInfo> data) {
		this.data = data;
	}
}
