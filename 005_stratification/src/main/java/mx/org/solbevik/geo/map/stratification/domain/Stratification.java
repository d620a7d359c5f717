package mx.org.solbevik.geo.map.stratification.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * A stratification result: the strata in datos, summary statistics for the whole set, and two
 * validity flags read by errorMessage.
 */
public class Stratification {

    private List<Strata> datos;
    private double media;
    private double mediana;
    private double desEstandar;
    private String moda;
    private double maximo;
    private double minimo;
    private int noDatos;
    private boolean valid;
    private boolean validrango;

    /**
     * errorMessage returns this code when either validity flag is false.
     */
    private final String ERROR_NOT_VALID_RANGE = "409";

    /**
     * validrango starts true but valid starts false, so errorMessage returns the code until
     * setValid(true) is called.
     */
    public Stratification() {
        this.validrango = true;
    }

    /**
     * @return the datos
     */
    public List<Strata> getDatos() {
        return datos;
    }

    /**
     * @param datos the datos to set
     */
    public void setDatos(List<Strata> datos) {
        this.datos = datos;
    }

    /**
     * @return the media
     */
    public double getMedia() {
        return media;
    }

    /**
     * @param media the media to set
     */
    public void setMedia(double media) {
        this.media = media;
    }

    /**
     * @return the mediana
     */
    public double getMediana() {
        return mediana;
    }

    /**
     * @param mediana the mediana to set
     */
    public void setMediana(double mediana) {
        this.mediana = mediana;
    }

    /**
     * @return the desEstandar
     */
    public double getDesEstandar() {
        return desEstandar;
    }

    /**
     * @param desEstandar the desEstandar to set
     */
    public void setDesEstandar(double desEstandar) {
        this.desEstandar = desEstandar;
    }

    /**
     * @return the maximo
     */
    public double getMaximo() {
        return maximo;
    }

    /**
     * @param maximo the maximo to set
     */
    public void setMaximo(double maximo) {
        this.maximo = maximo;
    }

    /**
     * @return the minimo
     */
    public double getMinimo() {
        return minimo;
    }

    /**
     * @param minimo the minimo to set
     */
    public void setMinimo(double minimo) {
        this.minimo = minimo;
    }

    /**
     * @return the noDatos
     */
    public int getNoDatos() {
        return noDatos;
    }

    /**
     * @param noDatos the noDatos to set
     */
    public void setNoDatos(int noDatos) {
        this.noDatos = noDatos;
    }

    /**
     * @return the valid
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * @param valid the valid to set
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * @return the validrango
     */
    public boolean isValidrango() {
        return validrango;
    }

    /**
     * @param validrango the validrango to set
     */
    public void setValidrango(boolean validrango) {
        this.validrango = validrango;
    }

    /**
     * @return the moda
     */
    public String getModa() {
        return moda;
    }

    /**
     * @param moda the moda to set
     */
    public void setModa(String moda) {
        this.moda = moda;
    }

    public String allCvesGeoToString() {
        StringBuilder sb = new StringBuilder();
        for (Strata strata : this.getDatos()) {
            sb.append(strata.getCvesGeoToString());
            sb.append(",");
        }
        // The per-stratum key lists are joined into one flat list, in datos order. An empty datos
        // gives an empty string.
        sb.setLength(Math.max(sb.length() - 1, 0));
        return sb.toString();
    }

    public String allCvesGeoQuoteToString() {
        StringBuilder sb = new StringBuilder();
        for (Strata strata : this.getDatos()) {
            sb.append(strata.getCvesGeoQuoteToString());
            sb.append(",");
        }
        sb.setLength(Math.max(sb.length() - 1, 0));
        return sb.toString();
    }

    /**
     * Element i holds the comma-joined keys of the i-th stratum in datos, so the stratum grouping
     * is kept.
     */
    public String[] allCvesGeoByStrataToArray() {
        List<String> cvesGeo = new ArrayList<>();
        for (Strata strata : this.getDatos()) {
            cvesGeo.add(strata.getCvesGeoToString());
        }
        return cvesGeo.toArray(new String[cvesGeo.size()]);
    }

    /**
     * Las cvesGeo de cada estrato, como cadena separada por ",", en una lista.
     */
    public List<String> allCvesGeoByStrataToList() {
        List<String> cvesGeo = new ArrayList<>();
        for (Strata strata : this.getDatos()) {
            cvesGeo.add(strata.getCvesGeoToString());
        }
        return cvesGeo;
    }

    /**
     * Each stratum adds four fields: min, max, frequency. For example, strata "0,5" with 3 and
     * "5,9" with 2 give "0,5,3,5,9,2".
     */
    public String allRangesFrequency() {
        StringBuilder sb = new StringBuilder();
        for (Strata strata : this.getDatos()) {
            sb.append(strata.getRango());
            sb.append(",");
            sb.append(strata.getFrecuencia());
            sb.append(",");
        }
        sb.setLength(Math.max(sb.length() - 1, 0));
        return sb.toString();
    }

    /**
     * Returns null only when both validrango and valid are true.
     */
    public String errorMessage() {
        if (this.validrango && this.valid) {
            return null;
        } else {
            return ERROR_NOT_VALID_RANGE;
        }
    }
}
