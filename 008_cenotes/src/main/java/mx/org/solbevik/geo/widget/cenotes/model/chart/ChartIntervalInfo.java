/*
 * Extends ChartAxisInfo with integer tick intervals for both axes. The empty and title-only
 * constructors leave both intervals at 0. The three-argument constructor sets the title and both
 * intervals together.
 */
package mx.org.solbevik.geo.widget.cenotes.model.chart;

/**
 * A chart with axis titles and the tick interval of each axis.
 */
public class ChartIntervalInfo extends ChartAxisInfo {
	private int xInterval;
	private int yInterval;

	public ChartIntervalInfo() {
		super();
	}

	public ChartIntervalInfo(String title) {
		super(title);
	}

	public ChartIntervalInfo(String title, int xInterval, int yInterval) {
		super(title);
		this.xInterval = xInterval;
		this.yInterval = yInterval;
	}

	public int getxInterval() {
		return xInterval;
	}

	public void setxInterval(int xInterval) {
		this.xInterval = xInterval;
	}

	public int getyInterval() {
		return yInterval;
	}

	public void setyInterval(int yInterval) {
		this.yInterval = yInterval;
	}
}
