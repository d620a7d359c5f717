/*
 * Holds a geographic key and its name, both set through setters and null until they are set.
 */
package mx.org.solbevik.geo.map.domain;

/**
 * Key and name of one geographic unit.
 */
public class NameCvegeo {

	private String cvegeo;
	private String nombre;

	public String getCvegeo() {
		return cvegeo;
	}

	public void setCvegeo(String cvegeo) {
		this.cvegeo = cvegeo;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
