/*
 * Holds a key plus the entity keys split out of one comma-separated string when the object is
 * built.
 */
package mx.org.solbevik.geo.map.amca.model;

import java.util.Arrays;
import java.util.List;

public class AmcaProductPPAL {

	private String cve_ppal;
    private List<String> cve_entidades;

	public AmcaProductPPAL(String cve_ppal, String cve_entidades) {
		this.cve_ppal = cve_ppal;
		this.cve_entidades = generateCves(cve_entidades);
	}
	
	public String getCve_ppal() {
		return cve_ppal;
	}

	public void setCve_ppal(String cve_ppal) {
		this.cve_ppal = cve_ppal;
	}

	public List<String> getCve_entidades() {
		return cve_entidades;
	}

	public void setCve_entidades(List<String> cve_entidades) {
		this.cve_entidades = cve_entidades;
	}

	/**
	 * Example: "01,02" gives [01, 02]. Arrays.asList returns a fixed-size list, so add or remove
	 * on it throws. A null argument throws NullPointerException, and split drops trailing empty
	 * pieces.
	 */
	private List<String> generateCves(String cves) {
		return Arrays.asList(cves.split(","));
	}
}
