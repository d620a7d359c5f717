/*
 * Answers POST cenotes/datasheet. It sets the connection context to table cenfi of project mdm6
 * and looks up that same table's description from the server data. It passes the table with the
 * posted identify info to the service, and the returned map becomes the response.
 */
package mx.org.solbevik.geo.widget.cenotes.web.controller;

import java.util.Map;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.widget.cenotes.model.IdentifyInfo;
import mx.org.solbevik.geo.widget.cenotes.service.DatasheetCenotesService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("cenotes")
public class DatasheetCenotesController {

	private final String DEFAULT_TABLE = "cenfi";
	private final String DEFAULT_PROJECT = "mdm6";
	
	@Autowired
	private ServerData serverData;
	
	@Autowired
	private DatasheetCenotesService service;
	
	@GzipResponse
	@RequestMapping(value = "datasheet", method = RequestMethod.POST)
	public Object identify(@RequestBody IdentifyInfo identifyInfo) throws Exception {
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE, DEFAULT_PROJECT);
		// Uses the same table and project names as the context set above, so the table given to
		// the service matches the connection in use.
		Table table = serverData.findTable(DEFAULT_TABLE, DEFAULT_PROJECT);
		Map<String, Object> response = service.data(identifyInfo, table);
		// An empty map is not turned into a failure; the emptiness is passed as a flag alongside
		// the success response.
		boolean empty = response.isEmpty();
		return ResponseFactory.successfulResponse(response, empty);
	}
}
