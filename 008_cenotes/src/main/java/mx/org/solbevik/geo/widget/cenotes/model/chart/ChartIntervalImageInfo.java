/*
 * An interval chart description that adds an image string. Only the four-argument constructor,
 * which passes the title and both intervals to ChartIntervalInfo, or setImage assigns it. The
 * other constructors leave it null.
 */
package mx.org.solbevik.geo.widget.cenotes.model.chart;

public class ChartIntervalImageInfo extends ChartIntervalInfo {

    private String image;

    public ChartIntervalImageInfo() {
        super();
    }

    public ChartIntervalImageInfo(String title, int xInterval, int yInterval, String image) {
        super(title, xInterval, yInterval);
        this.image = image;
    }

    public ChartIntervalImageInfo(String title) {
        super(title);
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
