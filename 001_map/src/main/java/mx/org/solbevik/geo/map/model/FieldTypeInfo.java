/*
 * Wraps a single proyName string. It can be set through the constructor or the setter, and the
 * no-argument constructor leaves it null.
 */
package mx.org.solbevik.geo.map.model;

public class FieldTypeInfo {

    public FieldTypeInfo() {

    }

    public FieldTypeInfo(String proyName) {

        this.proyName = proyName;
    }

    private String proyName;

    public String getProyName() {

        return proyName;

    }

    public void setProyName(String proyName) {
        this.proyName = proyName;
    }

}
