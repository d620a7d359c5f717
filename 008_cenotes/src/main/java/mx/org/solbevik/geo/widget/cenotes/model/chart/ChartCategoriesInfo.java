/*
 * Adds to ChartAxisInfo the name of the field that supplies the category values. Only the
 * two-argument constructor or the setter assigns it. The no-argument and title-only constructors
 * leave it null.
 */
package mx.org.solbevik.geo.widget.cenotes.model.chart;

public class ChartCategoriesInfo extends ChartAxisInfo {
    private String categoriesField;

    public ChartCategoriesInfo() {
        super();
    }

    public ChartCategoriesInfo(String title, String categoriesField) {
        super(title);
        this.categoriesField = categoriesField;
    }

    public ChartCategoriesInfo(String title) {
        super(title);
    }

    public String getCategoriesField() {
        return categoriesField;
    }

    public void setCategoriesField(String categoriesField) {
        this.categoriesField = categoriesField;
    }
}
