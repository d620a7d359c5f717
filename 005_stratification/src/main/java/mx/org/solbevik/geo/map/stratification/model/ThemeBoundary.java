/*
 * Holds one stratum of a themed map: its 1-based label, its key count, its color, its keys as a
 * single-quoted comma-separated string, and optional minimum, maximum and average values. The text
 * boundaries are parsed in the constructor; no other method changes the bounds.
 */
package mx.org.solbevik.geo.map.stratification.model;

public class ThemeBoundary {

    private String stratum;
    private int n;
    private String rgb;
    private String cvegeo;
    private Double minimum;
    private Double maximum;
    private Double average;

    public ThemeBoundary(String stratum, int n, String rgb, String cvegeo) {
        this.stratum = stratum;
        this.n = n;
        this.rgb = rgb;
        this.cvegeo = cvegeo;
    }

    /**
     * Leaves every field at null or zero.
     */
    public ThemeBoundary() {
    }

    /**
     * For example, boundaries "01,02,03" at position 0 gives stratum "1", n 3 and cvegeo
     * "'01','02','03'". Here n counts every comma-separated piece, including any "NA" entries.
     */
    public ThemeBoundary(String boundaries, String minimum, String maximum, Double average, String rgb, int position) {
        String[] b = boundaries.split(",");
        this.stratum = "" + (1 + position);
        this.n = b.length;
        this.cvegeo = "'" + boundaries.replace(",", "','") + "'";
        // A null or "NA" bound leaves the field null, so getMinimum and getMaximum can return
        // null. Any other non-numeric text makes Double.parseDouble throw NumberFormatException.
        if (minimum != null && !minimum.equals("NA")) {
            this.minimum = Double.parseDouble(minimum);
        }
        if (maximum != null && !maximum.equals("NA")) {
            this.maximum = Double.parseDouble(maximum);
        }
        this.average = average;
        this.rgb = rgb;
    }

    public String getStratum() {
        return stratum;
    }

    public int getN() {
        return n;
    }

    public String getRgb() {
        return rgb;
    }

    public void setStratum(String stratum) {
        this.stratum = stratum;
    }

    public void setN(int n) {
        this.n = n;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }

    public String getCvegeo() {
        return cvegeo;
    }

    public void setCvegeo(String cvegeo) {
        this.cvegeo = cvegeo;
    }

    public Double getMinimum() {
        return minimum;
    }

    public Double getMaximum() {
        return maximum;
    }

    public Double getAverage() {
        return average;
    }
}
