/*
 * Holds an exterior number in one of two forms, a String or an Integer, with a flag saying which
 * form applies. Nothing here ties the flag to the values, so callers must set and read them
 * consistently.
 */
package mx.org.solbevik.geo.map.model.geocoding;

public class ExteriorNumber {
    private boolean numeric;
    private String alphanumericValue;
    /**
     * Boxed, so it can be null, and unboxing a null to int throws.
     */
    private Integer numericValue;

    public ExteriorNumber() { }

    public ExteriorNumber(boolean numeric, String alphanumericValue, Integer numericValue) {
        this.numeric = numeric;
        this.alphanumericValue = alphanumericValue;
        this.numericValue = numericValue;
    }

    public boolean isNumeric() {
        return numeric;
    }

    public void setNumeric(boolean numeric) {
        this.numeric = numeric;
    }

    public String getAlphanumericValue() {
        return alphanumericValue;
    }

    public void setAlphanumericValue(String alphanumericValue) {
        this.alphanumericValue = alphanumericValue;
    }

    public Integer getNumericValue() {
        return numericValue;
    }

    public void setNumericValue(Integer numericValue) {
        this.numericValue = numericValue;
    }
}
