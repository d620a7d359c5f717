package mx.org.solbevik.geo.map.stratification.domain;

import java.util.ArrayList;
import java.util.List;

public class ThemeStratum {

    private String stratum;
    private int n;
    private String rgb;
    /**
     * Every constructor except the implicit default replaces this list with its argument, which
     * may be null.
     */
    private List<ThemeCvegeo> cvegeo = new ArrayList<>();

    public ThemeStratum(String stratum, int n, String rgb, List<ThemeCvegeo> cvegeo) {
        this.stratum = stratum;
        this.n = n;
        this.rgb = rgb;
        this.cvegeo = cvegeo;
    }

    /**
     * position is zero-based and stratum is its one-based text. n counts the comma-separated
     * entries, minus any entry containing "NA". For example, "01,NA,03" at position 0 gives
     * stratum "1" and n 2.
     */
    public ThemeStratum(String boundaries, String rgb, int position, List<ThemeCvegeo> cvegeo) {
        String[] b = boundaries.split(",");
        this.stratum = "" + (1 + position);
        this.n = b.length;
        for (int i = 0; i < b.length; i++) {
            if (b[i].contains("NA")) {
                this.n = this.n - 1;
            }
        }
        this.rgb = rgb;
        this.cvegeo = cvegeo;
    }

    /**
     * @return the stratum
     */
    public String getStratum() {
        return stratum;
    }

    /**
     * @param stratum the stratum to set
     */
    public void setStratum(String stratum) {
        this.stratum = stratum;
    }

    /**
     * @return the n
     */
    public int getN() {
        return n;
    }

    /**
     * @param n the n to set
     */
    public void setN(int n) {
        this.n = n;
    }

    /**
     * @return the rgb
     */
    public String getRgb() {
        return rgb;
    }

    /**
     * @param rgb the rgb to set
     */
    public void setRgb(String rgb) {
        this.rgb = rgb;
    }

    /**
     * @return the cvegeo
     */
    public List<ThemeCvegeo> getCvegeo() {
        return cvegeo;
    }

    /**
     * @param cvegeo the cvegeo to set
     */
    public void setCvegeo(List<ThemeCvegeo> cvegeo) {
        this.cvegeo = cvegeo;
    }

}
