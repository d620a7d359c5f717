/*
 * Extends Field with a type string that is set only at construction and exposed read-only.
 */
package mx.org.solbevik.geo.map.model;

public class FieldWithType extends Field {

    private String type;

    public FieldWithType(String label, Object value, String type) {
        super(label, value);
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

}
