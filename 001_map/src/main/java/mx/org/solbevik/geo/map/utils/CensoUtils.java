/*
 * Predicates that test whether a level string equals one CensoLevel constant's value; each
 * comparison is case-sensitive and throws on a null level, because equals is called on it.
 */
package mx.org.solbevik.geo.map.utils;

import mx.org.solbevik.geo.map.model.CensoLevel;

public class CensoUtils {

    public static boolean isEdo(String level) {
        return level.equals(CensoLevel.edo.getValue());
    }

    public static boolean isMun(String level) {
        return level.equals(CensoLevel.mun.getValue());
    }

    public static boolean isLoc(String level) {
        return level.equals(CensoLevel.loc.getValue());
    }

    public static boolean isAgeb(String level) {
        return level.equals(CensoLevel.ageb.getValue());
    }

    public static boolean isZm(String level) {
        return level.equals(CensoLevel.zm.getValue());
    }

}
