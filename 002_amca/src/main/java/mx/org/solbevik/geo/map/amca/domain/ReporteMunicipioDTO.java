package mx.org.solbevik.geo.map.amca.domain;

public class ReporteMunicipioDTO {

  private int gid;
  private Double suma;
  private int contador;
  /**
   * @return the gid
   */
  public int getGid() {
    return gid;
  }
  /**
   * @param gid the gid to set
   */
  public void setGid(int gid) {
    this.gid = gid;
  }
  /**
   * @return the suma
   */
  public Double getSuma() {
    return suma;
  }
  /**
   * @param suma the suma to set
   */
  public void setSuma(Double suma) {
    this.suma = suma;
  }
  /**
   * @return the contador
   */
  public int getContador() {
    return contador;
  }
  /**
   * @param contador the contador to set
   */
  public void setContador(int contador) {
    this.contador = contador;
  }

}
