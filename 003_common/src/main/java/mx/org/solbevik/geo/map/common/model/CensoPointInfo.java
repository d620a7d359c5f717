package mx.org.solbevik.geo.map.common.model;

/**
 * A point as WKT and the level of the units to find there.
 */
public class CensoPointInfo {

	private String point;
	private String level;

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}
}
