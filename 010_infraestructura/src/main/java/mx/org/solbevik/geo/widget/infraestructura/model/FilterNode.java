package mx.org.solbevik.geo.widget.infraestructura.model;

/**
 * Filter variable (institucion, ocupacion, condicion, orden) and the id column it filters on.
 */
public class FilterNode {
	private String alias;
	private String id_filter;

	public FilterNode() {
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getId_filter() {
		return id_filter;
	}

	public void setId_filter(String id_filter) {
		this.id_filter = id_filter;
	}
}
