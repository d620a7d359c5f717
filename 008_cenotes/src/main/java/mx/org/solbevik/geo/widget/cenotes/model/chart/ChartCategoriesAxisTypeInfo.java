/*
 * A categories chart description that adds a y-axis type. Both constructors set that type to
 * "logarithmic", so only setyAxisType changes it.
 */
package mx.org.solbevik.geo.widget.cenotes.model.chart;

public class ChartCategoriesAxisTypeInfo extends ChartCategoriesInfo {

    private String yAxisType;

    public ChartCategoriesAxisTypeInfo() {
        yAxisType = "logarithmic";
    }

    public ChartCategoriesAxisTypeInfo(String title) {
        super(title);
        yAxisType = "logarithmic";
    }

    public String getyAxisType() {
        return yAxisType;
    }

    public void setyAxisType(String yAxisType) {
        this.yAxisType = yAxisType;
    }
}
