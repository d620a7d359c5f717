package mx.org.solbevik.geo.map.stratification.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;
import java.util.List;

/**
 * One stratum: its geographic keys, its range bounds kept as text, how many keys it holds and
 * their average.
 */
public class Strata {
    private List<String> entEstratos;
    private String rangomin;
    private String rangomax;
    private int frecuencia;
    private double promedio;

    public Strata() {

    }

    /**
     * @return the entEstratos
     */
    public List<String> getEntEstratos() {
        return entEstratos;
    }

    /**
     * The name differs in case from getEntEstratos, so bean tools see a writable "entestratos" and
     * a readable "entEstratos".
     */
    public void setEntestratos(List<String> entEstratos) {
        this.entEstratos = entEstratos;
    }

    @JsonIgnore
    public String getRango() {
        // A null bound shows up as the text "null". For example, bounds "1.5" and "3.2" give
        // "1.5,3.2".
        return this.rangomin + "," + this.rangomax;
    }

    /**
     * @return the rangomin
     */
    public String getRangomin() {
        return rangomin;
    }

    /**
     * @param rangomin the rangomin to set
     */
    public void setRangomin(String rangomin) {
        this.rangomin = rangomin;
    }

    /**
     * @return the rangomax
     */
    public String getRangomax() {
        return rangomax;
    }

    /**
     * @param rangomax the rangomax to set
     */
    public void setRangomax(String rangomax) {
        this.rangomax = rangomax;
    }

    /**
     * @return the frecuencia
     */
    public int getFrecuencia() {
        return frecuencia;
    }

    /**
     * @param frecuencia the frecuencia to set
     */
    public void setFrecuencia(int frecuencia) {
        this.frecuencia = frecuencia;
    }

    /**
     * @return the promedio
     */
    public double getPromedio() {
        return promedio;
    }

    /**
     * @param promedio the promedio to set
     */
    public void setPromedio(double promedio) {
        this.promedio = promedio;
    }

    @JsonIgnore
    public String[] getListRangos() {
        return new String[]{this.rangomin, this.rangomax};
    }

    @JsonIgnore
    public List<String> getRanks() {
        // The list is fixed-size, so add or remove throws UnsupportedOperationException.
        return Arrays.asList(this.rangomin, this.rangomax);
    }

    /**
     * Obtenemos las Claves Geográficas del estrato como una cadena separada por
     * ","
     *
     * @return Cadena de Claves Geográficas.
     */
    @JsonIgnore
    public String getCvesGeoToString() {
        List<String> cvesGeo = getEntEstratos();
        StringBuilder sb = new StringBuilder();
        for (String cve : cvesGeo) {
            sb.append(cve);
            sb.append(",");
        }
        // This drops the trailing comma; an empty key list gives an empty string. A null list
        // throws NullPointerException in the loop.
        sb.setLength(Math.max(sb.length() - 1, 0));
        return sb.toString();
    }

    /**
     * Obtenemos las Claves Geográficas del estrato como una cadena separada por
     * "," . Y cada clave geográfica encerrada en comillas simples.
     *
     * @return Cadena de Claves Geográficas.
     */
    @JsonIgnore
    public String getCvesGeoQuoteToString() {
        List<String> cvesGeo = getEntEstratos();
        StringBuilder sb = new StringBuilder();
        for (String cve : cvesGeo) {
            // For example, keys ["01","02"] give "'01','02'".
            sb.append("'" + cve + "'");
            sb.append(",");
        }
        sb.setLength(Math.max(sb.length() - 1, 0));

        return sb.toString();
    }
}
