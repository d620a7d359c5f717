/*
 * Names the levels of a classification hierarchy, from sector down to clase. getParent returns the
 * name of the level directly above.
 */
package mx.org.solbevik.geo.map.model;

public enum ScianType {

    sector, subsector, rama, subrama, clase;

    public String getParent() {
        switch (this) {
            // sector is the top level, so it returns its own name instead of a parent. Every other
            // constant returns the constant one step above it.
            case sector:
                return ScianType.sector.toString();
            case subsector:
                return ScianType.sector.toString();
            case rama:
                return ScianType.subsector.toString();
            case subrama:
                return ScianType.rama.toString();
            case clase:
                return ScianType.subrama.toString();
            default:
                return ScianType.sector.toString();
        }
    }

}
