/*
 * Holds a stratum's 1-based label, its color and its numeric bounds, without any keys. The bounds
 * are parsed from text once, and no setter changes them afterwards.
 */
package mx.org.solbevik.geo.map.stratification.model;

public class ThemeBoundaryWithoutCvesGeo {

    private String stratum;
    private String rgb;
    private Double minimum;
    private Double maximum;

    public ThemeBoundaryWithoutCvesGeo() {
    }

    /**
     * Position 2 gives stratum "3". A null or "NA" bound leaves that field null. Other non-numeric
     * text makes Double.parseDouble throw NumberFormatException.
     */
    public ThemeBoundaryWithoutCvesGeo(String minimum, String maximum, String rgb, int position) {
        this.stratum = "" + (1 + position);
        if (minimum != null && !minimum.equals("NA")) {
            this.minimum = Double.parseDouble(minimum);
        }
        if (maximum != null && !maximum.equals("NA")) {
            this.maximum = Double.parseDouble(maximum);
        }
        this.rgb = rgb;
    }

    public String getStratum() {
        return stratum;
    }

    public String getRgb() {
        return rgb;
    }

    public void setStratum(String stratum) {
        this.stratum = stratum;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }

    public Double getMinimum() {
        return minimum;
    }

    public Double getMaximum() {
        return maximum;
    }
}
