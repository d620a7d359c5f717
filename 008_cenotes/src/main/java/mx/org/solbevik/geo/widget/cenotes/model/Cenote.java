/*
 * Holds one cenote with its name, geographic key and the names of its state, municipality and
 * locality. The full constructor sets every field at once. The empty one leaves id at 0, the
 * strings null and childs false, to be filled through the setters.
 */
package mx.org.solbevik.geo.widget.cenotes.model;

/**
 * A cenote of the catalogue; id is its number (numero) and childs is false, as it is a leaf.
 */
public class Cenote {
	/**
	 * A primitive int, so it can never be null and reads 0 until set.
	 */
	private int id;
	private String nombre;
	private String cvegeo;
	private String entidad;
	private String municipio;
	private String localidad;
	/**
	 * Set only through the constructor or the setter; nothing here derives it from the other
	 * fields.
	 */
	private boolean childs;

	public Cenote() {
	}

	public Cenote(int id, String nombre, String cvegeo, String entidad, String municipio, String localidad, boolean childs) {
		this.id = id;
		this.nombre = nombre;
		this.cvegeo = cvegeo;
		this.entidad = entidad;
		this.municipio = municipio;
		this.localidad = localidad;
		this.childs = childs;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getCvegeo() {
		return cvegeo;
	}

	public void setCvegeo(String cvegeo) {
		this.cvegeo = cvegeo;
	}

	public String getEntidad() {
		return entidad;
	}

	public void setEntidad(String entidad) {
		this.entidad = entidad;
	}

	public String getMunicipio() {
		return municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	public String getLocalidad() {
		return localidad;
	}

	public void setLocalidad(String localidad) {
		this.localidad = localidad;
	}

	public boolean isChilds() {
		return childs;
	}

	public void setChilds(boolean childs) {
		this.childs = childs;
	}
}
