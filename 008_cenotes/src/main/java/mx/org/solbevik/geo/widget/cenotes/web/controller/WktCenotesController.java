/*
 * Answers GET cenotes/wkt. It sets the connection context to table c100 of project mdm6 and asks
 * the service for the WKT for cve at the given level. The result is returned under "data", or as
 * "No Data" when the service returns null.
 */
package mx.org.solbevik.geo.widget.cenotes.web.controller;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.widget.cenotes.service.WktCenotesService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("cenotes")
public class WktCenotesController {
	private final String DEFAULT_TABLE = "c100";
	private final String DEFAULT_PROJECT = "mdm6";

	@Autowired
	private WktCenotesService service;
	
	@GzipResponse
	@RequestMapping(value = "wkt", method = RequestMethod.GET)
	public @ResponseBody Object getCat(@RequestParam(value = "cve") String cve, @RequestParam(value = "level")int level) throws Exception {
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE, DEFAULT_PROJECT);
		Object result = service.getWkt(cve,level);
		if (result != null) {
			return ResponseFactory.successfulResponse("data", result);
		} else {
			return ResponseFactory.unsuccessfulResponse("No Data");
		}
	}

}
