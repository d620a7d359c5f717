/*
 * Pairs a color with a stratum label; the label is the zero-based position plus one.
 */
package mx.org.solbevik.geo.map.stratification.model;

public class ThemeBoundaryOnlyColors {

    private String stratum;
    private String rgb;
    
    public ThemeBoundaryOnlyColors() {
    }

    /**
     * For example, position 0 gives stratum "1".
     */
    public ThemeBoundaryOnlyColors(String rgb, int position) {
        this.stratum = "" + (position + 1);
        this.rgb = rgb;
    }

    public String getStratum() {
        return stratum;
    }

    public void setStratum(String stratum) {
        this.stratum = stratum;
    }

    public String getRgb() {
        return rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }

}
