/*
 * Extends CarouselField with an optional description. The two-argument constructor leaves the
 * description null, so getDescription returns null unless the three-argument constructor was used.
 */
package mx.org.solbevik.geo.widget.covid19.model;

public class CarouselFieldCensos extends CarouselField {
    private String description;

    public CarouselFieldCensos(String label, Object value) {
        super(label, value);
    }

    public CarouselFieldCensos(String label, Object value, String description) {
        super(label, value);
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

}
