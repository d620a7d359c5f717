/*
 * A Cenote with an extra img string, used as the return type of ChartCenotesMapper.getCenote. The
 * full constructor hands the other seven values to Cenote's constructor. The no-argument one
 * leaves img null.
 */
package mx.org.solbevik.geo.widget.cenotes.model;

public class ChartCenote extends Cenote {
    private String img;

    public ChartCenote(int id, String nombre, String cvegeo, String entidad, String municipio, String localidad, String img, boolean childs) {
	super(id, nombre, cvegeo, entidad, municipio, localidad, childs);
	this.img = img;
    }

    public ChartCenote() {
	super();
    }

    public String getImg() {
	return img;
    }

    public void setImg(String img) {
	this.img = img;
    }
}
