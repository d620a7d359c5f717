/*
 * Mutable bean holding cve_ent, cve_mun and nom_mun strings, all null after the no-argument
 * constructor until their setters run. It keeps the state key next to the municipality key, so
 * each row carries both.
 */
package mx.org.solbevik.geo.widget.infraestructura.model;

/**
 * Municipality row of the catalogue (catcvegeo for one state).
 */
public class Mun {
	private String cve_ent;
	private String cve_mun;
	private String nom_mun;

	public Mun() {
	}

	public String getCve_ent() {
		return cve_ent;
	}

	public void setCve_ent(String cve_ent) {
		this.cve_ent = cve_ent;
	}

	public String getCve_mun() {
		return cve_mun;
	}

	public void setCve_mun(String cve_mun) {
		this.cve_mun = cve_mun;
	}

	public String getNom_mun() {
		return nom_mun;
	}

	public void setNom_mun(String nom_mun) {
		this.nom_mun = nom_mun;
	}
}
