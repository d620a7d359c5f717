/*
 * Plain bean carrying three string fields, cve_cultivo, cve_ppal and cves_entidades, each with a
 * getter and setter and no checks or conversion.
 */
package mx.org.solbevik.geo.map.amca.domain;

public class AmcaProductEnt {
  private String cve_cultivo;
  private String cve_ppal;
  private String cves_entidades;

  public String getCve_cultivo() {
    return cve_cultivo;
  }

  public void setCve_cultivo(final String cve_cultivo) {
    this.cve_cultivo = cve_cultivo;
  }

  public String getCve_ppal() {
    return cve_ppal;
  }

  public void setCve_ppal(final String cve_ppal) {
    this.cve_ppal = cve_ppal;
  }

  public String getCves_entidades() {
    return cves_entidades;
  }

  public void setCves_entidades(final String cves_entidades) {
    this.cves_entidades = cves_entidades;
  }
}
