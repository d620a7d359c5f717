/*
 * Pairs a label with a value of any type. Both are fixed by the constructor, since there are no
 * setters.
 */
package mx.org.solbevik.geo.map.model;

/**
 * A label and its value.
 */
public class Field {

    private String label;
    private Object value;

    public Field(String label, Object value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return this.label;
    }

    public Object getValue() {
        return this.value;
    }

}
