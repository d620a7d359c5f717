/*
 * Extends Field with an optional description next to the label and value passed to Field. The
 * two-argument constructor leaves the description null.
 */
package mx.org.solbevik.geo.map.model;

public class FieldCensos extends Field {

    private String description;

    public FieldCensos(String label, Object value) {
        super(label, value);
    }

    public FieldCensos(String label, Object value, String description) {
        super(label, value);
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

}
