/*
 * Holds one state node: key, name and whether it has children. After the empty constructor all
 * three are unset (null, null, false) until the setters fill them.
 */
package mx.org.solbevik.geo.widget.cenotes.model;

/**
 * A state with cenotes; cvegeo is its two-digit key.
 */
public class Ent {
	private String cvegeo;
	private String nombre;
	private boolean childs;

	public Ent() {
	}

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

	public boolean isChilds() {
		return childs;
	}

	public void setChilds(boolean childs) {
		this.childs = childs;
	}
}
