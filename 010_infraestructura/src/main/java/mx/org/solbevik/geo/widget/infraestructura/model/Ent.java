package mx.org.solbevik.geo.widget.infraestructura.model;

/**
 * State row of the catalogue (catcvegeo at national level).
 */
public class Ent {
	private String cve_ent;
	private String nom_ent;

	public Ent() {
	}

	public String getCve_ent() {
		return cve_ent;
	}

	public void setCve_ent(String cve_ent) {
		this.cve_ent = cve_ent;
	}

	public String getNom_ent() {
		return nom_ent;
	}

	public void setNom_ent(String nom_ent) {
		this.nom_ent = nom_ent;
	}
}
