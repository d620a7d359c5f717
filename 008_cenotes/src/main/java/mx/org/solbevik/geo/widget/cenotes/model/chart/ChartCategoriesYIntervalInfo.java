/*
 * A categories chart description that adds an integer y interval. Both constructors set it to 20,
 * and setyInterval can change it.
 */
package mx.org.solbevik.geo.widget.cenotes.model.chart;

public class ChartCategoriesYIntervalInfo extends ChartCategoriesInfo {

	/**
	 * A primitive int, so it always has a value. It is 20 unless it is set again.
	 */
	private int yInterval;

	public ChartCategoriesYIntervalInfo() {
		super();
		this.yInterval = 20;
	}

	public ChartCategoriesYIntervalInfo(String title) {
		super(title);
		this.yInterval = 20;
	}

	public int getyInterval() {
		return yInterval;
	}

	public void setyInterval(int yInterval) {
		this.yInterval = yInterval;
	}
}
