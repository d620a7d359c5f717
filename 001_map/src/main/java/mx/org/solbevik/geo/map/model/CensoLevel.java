/*
 * Lists the census aggregation levels. Each constant carries a string equal to its own name, and
 * getValue returns that string.
 */
package mx.org.solbevik.geo.map.model;

public enum CensoLevel {

    edo("edo"),
    mun("mun"),
    loc("loc"),
    ageb("ageb"),
    zm("zm");

    private String value;

    private CensoLevel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
