package mx.org.solbevik.geo.map.theme.model;

/**
 * A thematic map to make: the variable of a configured table (alias), the states it covers
 * ("00" for all, or keys joined by commas), the number of strata and the algorithm.
 */
public class ThemeInfo {
    private String alias;
    private String variable;
    private String ent = "00";
    private int estratos;
    private String tipoConsulta;

    public String getAlias() {
        return alias;
    }

    public String getVariable() {
        return variable;
    }

    public String getEnt() {
        return ent;
    }

    public int getEstratos() {
        return estratos;
    }

    public String getTipoConsulta() {
        return tipoConsulta;
    }
}
