/*
 * Plain bean for a Wkt row, holding two strings: an extent and a geometry. Every WktCenotesMapper
 * query returns one of these.
 */
package mx.org.solbevik.geo.widget.cenotes.model;

public class Wkt {
	private String extent;
	private String geometry;

	public Wkt() {
	}

	public String getExtent() {
		return extent;
	}

	public void setExtent(String extent) {
		this.extent = extent;
	}

	public String getGeometry() {
		return geometry;
	}

	public void setGeometry(String geometry) {
		this.geometry = geometry;
	}
}
