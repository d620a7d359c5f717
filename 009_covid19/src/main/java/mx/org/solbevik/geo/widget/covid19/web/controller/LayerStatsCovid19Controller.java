/*
 * Records layer usage and reports the most searched topics. POST layer/stats passes the body to
 * the service's insert, and GET topics/most/searched takes a required project parameter. Both
 * handlers select the default table's connection context before calling the service and return its
 * result unchanged.
 */
package mx.org.solbevik.geo.widget.covid19.web.controller;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.widget.covid19.model.LayerStatsCovid19Info;
import mx.org.solbevik.geo.widget.covid19.service.LayerStatsCovid19Service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("covid19")
public class LayerStatsCovid19Controller {
	/**
	 * Filled from a String bean in the Spring context. Its value names the table whose connection
	 * both handlers select.
	 */
	@Autowired
	private String DEFAULT_TABLE;
	@Autowired
	private LayerStatsCovid19Service service;
	
	@GzipResponse
	@RequestMapping(value="layer/stats", method = RequestMethod.POST )
	public Object layerStatsCovid19(@RequestBody LayerStatsCovid19Info info){
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
		return service.insertStats(info);
	}
	
	@GzipResponse
	@RequestMapping(value="topics/most/searched", method = RequestMethod.GET )
	public Object topicsMostSearched(@RequestParam("project") String project){
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
		return service.topicsMostSearched(project);
	}
	

}
