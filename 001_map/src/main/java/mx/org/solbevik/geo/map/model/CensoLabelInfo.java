package mx.org.solbevik.geo.map.model;

/**
 * The unit of the given level (edo, mun, loc, ageb) that contains point (WKT), and the
 * economic values of granSector in year.
 */
public class CensoLabelInfo {

	private String point;
	private String level;
	private int granSector;
	private int year;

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

	public int getGranSector() {
		return granSector;
	}

	public void setGranSector(int granSector) {
		this.granSector = granSector;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}
}
