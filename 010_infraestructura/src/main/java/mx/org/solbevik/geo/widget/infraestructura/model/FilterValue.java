/*
 * Mutable bean whose id and name strings are null after the no-argument constructor and change
 * only through their setters.
 */
package mx.org.solbevik.geo.widget.infraestructura.model;

/**
 * One value of a filter variable's catalogue.
 */
public class FilterValue {
	private String id;
	private String name;

	public FilterValue() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
