package mx.org.solbevik.geo.map.domain;

/**
 * A node of the economic indicators tree. clave is the indicator code, null on a branch node.
 */
public class IndicadoresCG {

	private int id;
	private String nombre;
	private String clave;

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

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}
}
