package mx.org.solbevik.geo.widget.cenotes.model;

/**
 * A municipality with cenotes; cvegeo is its five-digit key (state and municipality).
 */
public class Mun {
	private String cvegeo;
	private String nombre;
	private boolean childs;

	public Mun() {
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
