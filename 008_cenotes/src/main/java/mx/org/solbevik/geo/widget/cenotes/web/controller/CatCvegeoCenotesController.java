/*
 * Answers GET cenotes/catcvegeo. It points the connection context at table c100 of project mdm6
 * and asks the service for a catalog by id and level. A non-null result is wrapped as a success
 * under "data", and a null one becomes a "No Data" failure.
 */
package mx.org.solbevik.geo.widget.cenotes.web.controller;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.widget.cenotes.service.CatCvegeoCenotesService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("cenotes")
public class CatCvegeoCenotesController {
	private final String DEFAULT_TABLE = "c100";
	private final String DEFAULT_PROJECT = "mdm6";

	@Autowired
	private CatCvegeoCenotesService service;
	
	@GzipResponse
	@RequestMapping(value = "catcvegeo", method = RequestMethod.GET)
	public @ResponseBody Object getCat(@RequestParam(value = "id") String id, @RequestParam(value = "level")int level) throws Exception {
		// Runs before the service call, so the connection info is in place when the service
		// queries.
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE, DEFAULT_PROJECT);
		Object result = service.cat(id,level);
		if (result != null) {
			return ResponseFactory.successfulResponse("data", result);
		} else {
			return ResponseFactory.unsuccessfulResponse("No Data");
		}
	}

}
