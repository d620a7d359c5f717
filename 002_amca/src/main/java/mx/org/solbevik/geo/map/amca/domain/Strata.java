/*
 * Holds one stratum: its entity list, a frequency and a range string of two comma-separated
 * bounds, which getListRangos returns as an array and getRanks as a list.
 */
package mx.org.solbevik.geo.map.amca.domain;

import java.util.Arrays;
import java.util.List;

public class Strata {

  private List<String> entestratos;
  private String rango;
  private int frecuencia;


  public List<String> getEntestratos() {
    return entestratos;
  }


  public void setEntestratos(final List<String> entestratos) {
    this.entestratos = entestratos;
  }


  public String getRango() {
    return rango;
  }

  /**
   * Splits on every call; a null rango throws.
   */
  public String[] getListRangos() {
    return rango.split(",");
  }


  public void setRango(final String rango) {
    this.rango = rango;
  }


  public int getFrecuencia() {
    return frecuencia;
  }


  public void setFrecuencia(final int frecuencia) {
    this.frecuencia = frecuencia;
  }

  public List<String> getRanks() {
    return Arrays.asList(this.rango.split(","));
  }
}
