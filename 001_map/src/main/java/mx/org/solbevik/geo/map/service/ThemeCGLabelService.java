/*
 * Returns label data as string-keyed maps for a census point, for geographical or economical label
 * requests, and for getInd, which takes no arguments.
 */
package mx.org.solbevik.geo.map.service;

import java.util.Map;

import mx.org.solbevik.geo.map.common.model.CensoPointInfo;
import mx.org.solbevik.geo.map.model.CensoLabelInfo;

public interface ThemeCGLabelService {

	public Map<String, Object> find(CensoPointInfo scian);

	public Map<String, Object> geographical(CensoLabelInfo labelInfo);

	public Map<String, Object> economical(String censo, CensoLabelInfo labelInfo);

	public Map<String, Object> getInd();

}
