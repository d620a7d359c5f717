package mx.org.solbevik.geo.map.model;

import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotEmpty;

/**
 * Request of a census theme: the variable of a level, the keys of the areas ("00" for the whole
 * country), the number of strata (at most the five colors of ThemeCG) and the algorithm.
 */
public class ThemeCGInfo {

    @NotEmpty
    private String level;

    private String total = "";

    @NotEmpty
    private String ent;

    @NotEmpty
    private String variable;

    @Min(1)
    @Max(5)
    private int estratos;

    @NotEmpty
    private String tipoConsulta;

    private String proy;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getEnt() {
        return ent;
    }

    public void setEnt(String ent) {
        this.ent = ent;
    }

    public String getVariable() {
        return variable;
    }

    public void setVariable(String variable) {
        this.variable = variable;
    }

    public int getEstratos() {
        return estratos;
    }

    public void setEstratos(int estratos) {
        this.estratos = estratos;
    }

    public String getTipoConsulta() {
        return tipoConsulta;
    }

    public void setTipoConsulta(String tipoConsulta) {
        this.tipoConsulta = tipoConsulta;
    }

    public String getProy() {
        return proy;
    }

    public void setProy(String proy) {
        this.proy = proy;
    }

}
