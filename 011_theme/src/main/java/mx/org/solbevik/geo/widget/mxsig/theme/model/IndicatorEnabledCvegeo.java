/*
 * Holds a description plus two independent flags, entTheme and munTheme, with plain accessors and
 * no logic tying the flags together.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.model;

public class IndicatorEnabledCvegeo {
	
	private String desc;
	private boolean entTheme;
	private boolean munTheme;
	
	/**
	 * Starts with desc null and both flags false.
	 */
	public IndicatorEnabledCvegeo() {}
	
	public IndicatorEnabledCvegeo(String desc, boolean entTheme, boolean munTheme) {
		super();
		this.desc = desc;
		this.entTheme = entTheme;
		this.munTheme = munTheme;
	}

	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public boolean isEntTheme() {
		return entTheme;
	}
	public void setEntTheme(boolean entTheme) {
		this.entTheme = entTheme;
	}
	public boolean isMunTheme() {
		return munTheme;
	}
	public void setMunTheme(boolean munTheme) {
		this.munTheme = munTheme;
	}
	
	
	
}
