/*
 * Two POST endpoints under "theme/cg" serve census point lookups. find returns the values map the
 * service finds for the given point. label builds a label with a geographical section and, when
 * available, an economical one. The label flow first gets the geographical data and uses its
 * "Clave" entry as the key for the economical query. It then fetches indicators from getInd, and
 * DenueUtils pairs them with the economical values during conversion. A null geographical result
 * gives the "No se encuentra información" response.
 */
package mx.org.solbevik.geo.map.web.controller;

import java.util.LinkedHashMap;
import java.util.Map;

import mx.org.solbevik.geo.map.common.model.CensoPointInfo;
import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.domain.CensoLabel;
import mx.org.solbevik.geo.map.model.CensoLabelInfo;
import mx.org.solbevik.geo.map.service.ThemeCGLabelService;
import mx.org.solbevik.geo.map.utils.DenueUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping(value = "theme/cg")
@RestController
public class ThemeCGLabelController {
	
	private final String DEFAULT_TABLE = "c100";
	
	@Autowired
	ThemeCGLabelService service;
	
	@GzipResponse
	@RequestMapping(value= "find", method = RequestMethod.POST)
	public Object findByGeom(@RequestBody CensoPointInfo info) {
		
		// find uses the three-argument context form that also names "mdm6", while label passes
		// only the default table and true.
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE, "mdm6", true);
		Map<String, Object> clave = service.find(info);
		
		if(clave != null) {
			return ResponseFactory.successfulResponse("values", clave);	
		}		
		
		return ResponseFactory.unsuccessfulResponse();
		
	}
	
	@GzipResponse
	@RequestMapping(value = "label", method = RequestMethod.POST)
	public Object labelGranSector(@RequestBody CensoLabelInfo info) {
		
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE, true);
		
		// These initial empty maps are replaced by service results whenever geographical data is
		// found.
		CensoLabel label = new CensoLabel();		
		Map<String, Object> geographical = new LinkedHashMap<>();
		Map<String, Object> economical = new LinkedHashMap<>();
		Map<String, Object> indicators = new LinkedHashMap<>();
		
		geographical = service.geographical(info);
		
		if(geographical != null) {
			// The cast throws ClassCastException if "Clave" holds something other than a String.
			String cvegeo = (String) geographical.get("Clave");
			economical = service.economical(cvegeo, info);
			indicators = service.getInd();
		}
		
		if(geographical != null) {
			DenueUtils util = new DenueUtils();			
			// Economical data is optional: a null leaves the label without an economical section,
			// and the response still succeeds with the geographical part.
			if(economical != null) {
				label.setEconomical(util.convertToField(economical, indicators));
			}			
			label.setGeographical(util.convertToField(geographical));
			
			return ResponseFactory.successfulResponse("values", label);
		}
		
		return ResponseFactory.unsuccessfulResponse("No se encuentra informaci\u00f3n");		
	}
}
