/*
 * Mutable pair of a crop key and its AmcaProductPPAL list; the constructor and setter keep the
 * given list reference, so a caller that changes that list changes this object too.
 */
package mx.org.solbevik.geo.map.amca.model;

import java.util.List;

public class AmcaProductEntGroup {
	
	private String cve_cultivo;
    private List<AmcaProductPPAL> ppal;

	public AmcaProductEntGroup(String cve_cultivo, List<AmcaProductPPAL> ppal) {
		this.cve_cultivo = cve_cultivo;
		this.ppal = ppal;
	}

	public String getCve_cultivo() {
		return cve_cultivo;
	}

	public void setCve_cultivo(String cve_cultivo) {
		this.cve_cultivo = cve_cultivo;
	}

	public List<AmcaProductPPAL> getPpal() {
		return ppal;
	}

	public void setPpal(List<AmcaProductPPAL> ppal) {
		this.ppal = ppal;
	}
}
