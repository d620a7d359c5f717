package mx.org.solbevik.geo.widget.cenotes.model.chart;

/**
 * A point given by x and y values (line of a profile).
 */
public class ChartDataXYInfo extends ChartDataInfo {
	private Double x;
	private Double y;

	public ChartDataXYInfo() {
	}

	public Double getX() {
		return x;
	}

	public void setX(Double x) {
		this.x = x;
	}

	public Double getY() {
		return y;
	}

	public void setY(Double y) {
		this.y = y;
	}
}
