/*
 * Holds one attribute name and value for XML elements. The stored value is kept as given, and its
 * characters are rewritten only when it is read.
 */
package mx.org.solbevik.geo.map.theme.xml;

public class XMLNode {
    private String name;
    private String value;

    public XMLNode(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The rewrite runs on every read, so a null value throws a NullPointerException here.
     */
    public String getValue() {
        return this.replacement(value);
    }

    public void setValue(String value) {
        this.value = value;
    }

    private String replacement(String s) {
        return s
            .replaceAll("á","á")
            .replaceAll("Á","Á")
            .replaceAll("é","é")
            .replaceAll("É","É")
            .replaceAll("í","í")
            .replaceAll("Í","Í")
            .replaceAll("ó","ó")
            .replaceAll("Ó","Ó")
            .replaceAll("ú","ú")
            .replaceAll("Ú","Ú")
            .replaceAll("ñ","ñ")
            .replaceAll("Ñ","Ñ")
            .replaceAll("\n", "\u2215n");
    }
}
