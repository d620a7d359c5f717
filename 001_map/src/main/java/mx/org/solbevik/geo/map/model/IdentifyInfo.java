/*
 * Holds the input of an identify request: a project, a list of table names, a resolution and an
 * x/y position. The bean-validation annotations require all of these to be present. Table names
 * are stored as a single string and split only when read.
 */
package mx.org.solbevik.geo.map.model;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.util.StringUtils;

public class IdentifyInfo implements Serializable {

    private static final long serialVersionUID = 8272407298179155823L;

    /**
     * Any of comma, semicolon, space, tab or newline separates table names, so "a, b;c" yields
     * three names.
     */
    private static final String DELIMITERS = ",; \t\n";

    @NotEmpty
    private String project;

    @NotNull
    private String tables;

    @NotNull
    private Double resolution;

    @NotNull
    private Double x;

    @NotNull
    private Double y;

    /**
     * Defaults to true when the request does not set it.
     */
    private boolean baselayer = true;

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public Double getResolution() {
        return resolution;
    }

    public void setResolution(Double resolution) {
        this.resolution = resolution;
    }

    /**
     * Spring's tokenizer trims each token and drops empty ones, so ",a,,b " gives [a, b], and a
     * null string gives an empty list. A new mutable list is returned on each call, so changes to
     * it do not reach the stored string.
     */
    public List<String> getTables() {
        String[] tableNames = StringUtils.tokenizeToStringArray(this.tables, DELIMITERS);
        return new ArrayList<>(Arrays.asList(tableNames));
    }

    public void setTables(String tables) {
        this.tables = tables;
    }

    public Double getX() {
        return x;
    }

    public void setX(Double x) {
        this.x = x;
    }

    public Double getY() {
        return y;
    }

    public void setY(Double y) {
        this.y = y;
    }

    public boolean isBaselayer() {
        return baselayer;
    }

    public void setBaselayer(boolean baselayer) {
        this.baselayer = baselayer;
    }

}
