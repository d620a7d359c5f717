/*
 * Mutable bean for one chart definition, as ChartCenotesMapper.getChartsInfo returns a list of
 * them for a level. It holds the chart's id and order, title, source table and variable, and the
 * axis settings. Each axis label has a text, a flag saying whether it comes from the database, and
 * a unit string. It also carries the x and y intervals, the level, and whether the chart uses an
 * image taken from a named field. The whole object is passed into ChartCenotesMapper.getValues.
 */
package mx.org.solbevik.geo.widget.cenotes.model;

public class ChartCenotesInfo {

    private int id_chart;
    private int order_chart;
    private String title;
    private String tabla;
    private String var;
    private String label_x_chart;
    /**
     * When true, the x label is looked up in the database rather than taken as the literal
     * label_x_chart text. Its y-axis counterpart below works the same way.
     */
    private boolean label_x_chart_from_db;
    private String label_x_chart_unidad;
    private String label_y_chart;
    private boolean label_y_chart_from_db;
    private String label_y_chart_unidad;
    /**
     * Integer step values for each axis. Like the other int fields, they default to 0 when the
     * query does not set them.
     */
    private int intervalo_x;
    private int intervalo_y;
    private String level;
    /**
     * Paired with campo_imagen, which names the field that holds the chart's image.
     */
    private boolean imagen_grafica;
    private String campo_imagen;

    public ChartCenotesInfo() {

    }

    public int getId_chart() {
	return id_chart;
    }

    public void setId_chart(int id_chart) {
	this.id_chart = id_chart;
    }

    public int getOrder_chart() {
	return order_chart;
    }

    public void setOrder_chart(int order_chart) {
	this.order_chart = order_chart;
    }

    public String getTitle() {
	return title;
    }

    public void setTitle(String title) {
	this.title = title;
    }

    public String getTabla() {
	return tabla;
    }

    public void setTabla(String tabla) {
	this.tabla = tabla;
    }

    public String getVar() {
	return var;
    }

    public void setVar(String var) {
	this.var = var;
    }

    public String getLabel_x_chart() {
	return label_x_chart;
    }

    public void setLabel_x_chart(String label_x_chart) {
	this.label_x_chart = label_x_chart;
    }

    public boolean isLabel_x_chart_from_db() {
	return label_x_chart_from_db;
    }

    public void setLabel_x_chart_from_db(boolean label_x_chart_from_db) {
	this.label_x_chart_from_db = label_x_chart_from_db;
    }

    public String getLabel_x_chart_unidad() {
	return label_x_chart_unidad;
    }

    public void setLabel_x_chart_unidad(String label_x_chart_unidad) {
	this.label_x_chart_unidad = label_x_chart_unidad;
    }

    public String getLabel_y_chart() {
	return label_y_chart;
    }

    public void setLabel_y_chart(String label_y_chart) {
	this.label_y_chart = label_y_chart;
    }

    public boolean isLabel_y_chart_from_db() {
	return label_y_chart_from_db;
    }

    public void setLabel_y_chart_from_db(boolean label_y_chart_from_db) {
	this.label_y_chart_from_db = label_y_chart_from_db;
    }

    public String getLabel_y_chart_unidad() {
	return label_y_chart_unidad;
    }

    public void setLabel_y_chart_unidad(String label_y_chart_unidad) {
	this.label_y_chart_unidad = label_y_chart_unidad;
    }

    public int getIntervalo_x() {
	return intervalo_x;
    }

    public void setIntervalo_x(int intervalo_x) {
	this.intervalo_x = intervalo_x;
    }

    public int getIntervalo_y() {
	return intervalo_y;
    }

    public void setIntervalo_y(int intervalo_y) {
	this.intervalo_y = intervalo_y;
    }

    public String getLevel() {
	return level;
    }

    public void setLevel(String level) {
	this.level = level;
    }

    /**
     * This getter has the prefix has rather than is. Bean introspection does not treat it as a
     * property getter, so callers must invoke it by name.
     */
    public boolean hasImagen_grafica() {
	return imagen_grafica;
    }

    public void setImagen_grafica(boolean imagen_grafica) {
	this.imagen_grafica = imagen_grafica;
    }

    public String getCampo_imagen() {
	return campo_imagen;
    }

    public void setCampo_imagen(String campo_imagen) {
	this.campo_imagen = campo_imagen;
    }

}
