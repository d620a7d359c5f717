/*
 * Pairs a themed flag with a message string in a mutable holder.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.model;

public class IndicatorThemed {
	
	private boolean isThemed;
	private String message;
	
	public IndicatorThemed(){}
	
	public IndicatorThemed(boolean isThemed, String message) {
		super();
		this.isThemed = isThemed;
		this.message = message;
	}
	
	
	/**
	 * The field and this method can both be named isThemed because Java keeps fields and methods
	 * in separate namespaces.
	 */
	public boolean isThemed() {
		return isThemed;
	}
	public void setThemed(boolean isThemed) {
		this.isThemed = isThemed;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}

}
