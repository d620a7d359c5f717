/*
 * Adds a list of base-type children to IndicatorTreeBasicData, so nodes can nest further
 * child-bearing nodes.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.model;

import java.util.List;

public class IndicatorTreeChildData extends IndicatorTreeBasicData{
	
	private List<IndicatorTreeBasicData> childlist;
	
	public IndicatorTreeChildData(String field, String label,
			List<IndicatorTreeBasicData> childlist) {
		super(field, label);
		// Keeps the caller's list reference itself, so later changes to that list show through
		// getChildlist.
		this.childlist = childlist;
	}
	
	public IndicatorTreeChildData(List<IndicatorTreeBasicData> childlist) {
		super();
		this.childlist = childlist;
	}

	public List<IndicatorTreeBasicData> getChildlist() {
		return childlist;
	}

	public void setChildlist(List<IndicatorTreeBasicData> childlist) {
		this.childlist = childlist;
	}

}
