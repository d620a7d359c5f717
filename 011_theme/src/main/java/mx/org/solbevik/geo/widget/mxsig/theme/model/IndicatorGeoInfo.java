/*
 * Carries one cvegeo with its nomgeo, an indicator string and an enabled flag, as a mutable holder
 * with accessors and no validation.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.model;

public class IndicatorGeoInfo {
	
	private String cvegeo;
	private String nomgeo;
	private String indicator;
	private boolean enabled;
	
	/**
	 * All strings start null and enabled starts false.
	 */
	public IndicatorGeoInfo(){}
	
	/**
	 * Stores the arguments unchecked, so null or empty strings pass through as given.
	 */
	public IndicatorGeoInfo(String cvegeo, String nomgeo, String indicator, boolean enabled) {
		super();
		this.cvegeo = cvegeo;
		this.nomgeo = nomgeo;
		this.indicator = indicator;
		this.enabled = enabled;
	}
	public String getCvegeo() {
		return cvegeo;
	}
	public void setCvegeo(String cvegeo) {
		this.cvegeo = cvegeo;
	}
	public String getNomgeo() {
		return nomgeo;
	}
	public void setNomgeo(String nomgeo) {
		this.nomgeo = nomgeo;
	}
	public String getIndicator() {
		return indicator;
	}
	public void setIndicator(String indicator) {
		this.indicator = indicator;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	
}
