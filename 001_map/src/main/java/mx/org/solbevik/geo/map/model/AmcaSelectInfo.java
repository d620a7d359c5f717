/*
 * Holds one selection record: a cvegeo key, four text fields (actividades, productos, tenencias,
 * dagua), an Integer malla and a point string, all set through constructors or setters. The only
 * behaviour beyond getters and setters is print, which joins the fields into one readable line.
 */
package mx.org.solbevik.geo.map.model;

public class AmcaSelectInfo {

    private String cvegeo;
    private String actividades;
    private String productos;
    private String tenencias;
    private String dagua;
    private Integer malla;
    private String point;

    public AmcaSelectInfo(String cvegeo, String actividades, String productos, String tenencias, String dagua, Integer malla, String point) {
        this.cvegeo = cvegeo;
        this.actividades = actividades;
        this.productos = productos;
        this.tenencias = tenencias;
        this.dagua = dagua;
        this.malla = malla;
        this.point = point;
    }

    public AmcaSelectInfo() {

    }

    /**
     * This shorter constructor leaves malla and point null. Code that reads them from a record
     * built this way must handle null, and print will show "Malla = null".
     */
    public AmcaSelectInfo(String cvegeo, String actividades, String productos, String tenencias, String dagua) {
        this.cvegeo = cvegeo;
        this.actividades = actividades;
        this.productos = productos;
        this.tenencias = tenencias;
        this.dagua = dagua;
    }

    public String getCvegeo() {
        return cvegeo;
    }

    public void setCvegeo(String cvegeo) {
        this.cvegeo = cvegeo;
    }

    public String getActividades() {
        return actividades;
    }

    public void setActividades(String actividades) {
        this.actividades = actividades;
    }

    public String getProductos() {
        return productos;
    }

    public void setProductos(String productos) {
        this.productos = productos;
    }

    public String getTenencias() {
        return tenencias;
    }

    public void setTenencias(String tenencias) {
        this.tenencias = tenencias;
    }

    public String getDagua() {
        return dagua;
    }

    public void setDagua(String dagua) {
        this.dagua = dagua;
    }

    public Integer getMalla() {
        return malla;
    }

    public void setMalla(Integer malla) {
        this.malla = malla;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    /**
     * Builds the line by string concatenation, so any null field appears as the text "null". point
     * is not included. The result always ends with " , ", so a caller that appends more text gets
     * a separator already in place.
     */
    public String print() {
        return "CVEGEO= " + this.cvegeo
                + " , Actividades = " + this.actividades
                + " , Producto = " + this.productos
                + " , Tenencia = " + this.tenencias
                + " , Reigo = " + this.dagua
                + " , Malla = " + this.malla + " , ";
    }
}
