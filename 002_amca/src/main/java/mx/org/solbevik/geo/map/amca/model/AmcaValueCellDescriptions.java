/*
 * Pairs column keys with Spanish labels; a static table filled once at class load lets
 * varOf(String) turn a key back into its constant.
 */
package mx.org.solbevik.geo.map.amca.model;

import java.util.HashMap;
import java.util.Map;

public enum AmcaValueCellDescriptions {
	nom_ent("nom_ent", "Nombre Entidad"),
	cve_ent("cve_ent", "Clave Entidad"),
	cve_mun("cve_mun", "Clave Municipio"),
	nom_mun("nom_mun", "Nombre Municipio"),
	control("control", "Control"),
	terrenos("terrenos", "Terrenos"),
	ca("ca", "Cielo Abierto "),
	s("s", "Superficie ");
	
	private final String var;
	private final String description;
	private static Map map = new HashMap<>();
	
    AmcaValueCellDescriptions(String var, String description) {
        this.var = var;
        this.description = description;
    }
	
    /**
     * Returns null for unknown keys. Matching is exact and case-sensitive, so "CVE_ENT" misses.
     * Each var equals its constant's name, so valueOf finds the same constants but throws instead
     * of returning null.
     */
    public static AmcaValueCellDescriptions varOf(String var) {
        return (AmcaValueCellDescriptions) map.get(var);
    }
    
    public String getVar() {
		return var;
	}

	public String getDescription() {
		return description;
	}

	static {
        for (AmcaValueCellDescriptions description : AmcaValueCellDescriptions.values()) {
            map.put(description.var, description);
        }
    }
}
