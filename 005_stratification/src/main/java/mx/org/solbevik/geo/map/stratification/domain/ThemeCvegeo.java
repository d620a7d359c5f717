package mx.org.solbevik.geo.map.stratification.domain;

/**
 * One geographic unit of a theme: its key, its name and the value of the indicator.
 */
public class ThemeCvegeo {

    private String cvegeo;
    private String nombre;
    private double indicador;

    public ThemeCvegeo() {
    }

    public ThemeCvegeo(String cvegeo, String nombre, double indicador) {
        this.cvegeo = cvegeo;
        this.nombre = nombre;
        this.indicador = indicador;
    }

    /**
     * @return the cvegeo
     */
    public String getCvegeo() {
        return cvegeo;
    }

    /**
     * @param cvegeo the cvegeo to set
     */
    public void setCvegeo(String cvegeo) {
        this.cvegeo = cvegeo;
    }

    /**
     * @return the nombre
     */
    public String getNombre() {
        return nombre;
    }

    /**
     * @param nombre the nombre to set
     */
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * @return the indicador
     */
    public double getIndicador() {
        return indicador;
    }

    /**
     * @param indicador the indicador to set
     */
    public void setIndicador(double indicador) {
        this.indicador = indicador;
    }

}
