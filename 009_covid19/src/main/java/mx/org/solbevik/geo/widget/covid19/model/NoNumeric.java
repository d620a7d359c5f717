/*
 * Holds one non-numeric value code with its description, texture text and a comma-separated
 * cvesgeo string. The @JsonIgnore marks keep cvesgeo and its quoted form out of Jackson output,
 * while value, description and textured are written through their getters.
 */
package mx.org.solbevik.geo.widget.covid19.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class NoNumeric {
    private int value;
    private String description;
    /**
     * Still readable and writable in Java through its getter and setter; only JSON serialization
     * skips it.
     */
    @JsonIgnore
    private String cvesgeo;
    private String textured;

    /**
     * The no-argument constructor lets a framework create the object and fill it through the
     * setters.
     */
    public NoNumeric() {

    }

    public NoNumeric(int value, String description, String cvesgeo, String textured) {
        this.value = value;
        this.description = description;
        this.cvesgeo = cvesgeo;
        this.textured = textured;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCvesgeo() {
        return cvesgeo;
    }

    public void setCvesgeo(String cvesgeo) {
        this.cvesgeo = cvesgeo;
    }

    public String getTextured() {
        return textured;
    }

    public void setTextured(String textured) {
        this.textured = textured;
    }

    /**
     * Wraps each comma-separated entry in single quotes, so a,b becomes 'a','b'. A null cvesgeo
     * throws NullPointerException.
     */
    @JsonIgnore
    public String getCvesGeoWithQuote() {
        return "'" + cvesgeo.replaceAll(",", "','") + "'";
    }
}
