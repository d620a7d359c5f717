/*
 * Holds a table name (tabla) and an id, both strings left null until their setters run.
 */
package mx.org.solbevik.geo.widget.covid19.model;

public class CarouselLabelInfo {
	private String tabla;
	private String id;

	public String getTabla() {
		return tabla;
	}

	public void setTabla(String tabla) {
		this.tabla = tabla;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
