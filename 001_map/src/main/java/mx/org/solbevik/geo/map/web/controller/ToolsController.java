/*
 * Exposes a gzip-flagged GET endpoint that gathers every table list held by the server data bean,
 * passes them to the tools service and returns a fixed success message.
 */
package mx.org.solbevik.geo.map.web.controller;

import java.util.Collection;
import java.util.List;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.service.ToolsService;
import mx.org.solbevik.geo.map.xml.model.Table;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ToolsController {

	@Autowired
	private ServerData serverData;
	@Autowired
	private ToolsService service;
	

	@GzipResponse
	@RequestMapping(value = "tableindb", method = RequestMethod.GET)
	public Object addAllTableInDatabase() {
		// The connection info is set before the lookups below run, and both values are fixed, so
		// no request input changes them.
		ConnectionContextHolder.setConnectionInfo("c102", "mdm6");
		// Only the map's values go to the service and its keys are dropped; each value is a list
		// of tables.
		Collection<List<Table>> tables=serverData.getAllTables().values();
		service.add(tables);
		return ResponseFactory.successfulResponse("Se a actualizado la table");
	}
}
