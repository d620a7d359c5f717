/*
 * Extends ThemeCvegeo with an entity key and an entity name, which are carried alongside the
 * inherited key, name and indicator fields.
 */
package mx.org.solbevik.geo.map.stratification.domain;

public class ThemeCvegeoEnt extends ThemeCvegeo {

    private String cve_ent;
    private String nom_ent;

    public ThemeCvegeoEnt() {
    }

    /**
     * Passes cvegeo, nombre and indicador to ThemeCvegeo's three-argument constructor, then sets
     * the two entity fields.
     */
    public ThemeCvegeoEnt(String cvegeo, String nombre, double indicador, String cve_ent, String nom_ent) {
        super(cvegeo, nombre, indicador);
        this.cve_ent = cve_ent;
        this.nom_ent = nom_ent;
    }

    /**
     * The implicit super() call leaves the inherited fields at whatever ThemeCvegeo's no-argument
     * constructor gives them.
     */
    public ThemeCvegeoEnt(String cve_ent, String nom_ent) {
        this.cve_ent = cve_ent;
        this.nom_ent = nom_ent;
    }

    /**
     * @return the cve_ent
     */
    public String getCve_ent() {
        return cve_ent;
    }

    /**
     * @param cve_ent the cve_ent to set
     */
    public void setCve_ent(String cve_ent) {
        this.cve_ent = cve_ent;
    }

    /**
     * @return the nom_ent
     */
    public String getNom_ent() {
        return nom_ent;
    }

    /**
     * @param nom_ent the nom_ent to set
     */
    public void setNom_ent(String nom_ent) {
        this.nom_ent = nom_ent;
    }

}
