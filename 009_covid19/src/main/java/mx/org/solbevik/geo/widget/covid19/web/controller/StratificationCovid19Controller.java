/*
 * Provides one GET endpoint that selects the default table's connection context and returns the
 * service's strata without further processing.
 */
package mx.org.solbevik.geo.widget.covid19.web.controller;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.widget.covid19.service.StratificationCovid19Service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("covid19/strata")
public class StratificationCovid19Controller {
	/**
	 * Injected String bean whose value is the table name passed to the connection holder on each
	 * request.
	 */
	@Autowired 
	private String DEFAULT_TABLE;
	
	@Autowired
	private StratificationCovid19Service service;

	@GzipResponse
	@RequestMapping( method = RequestMethod.GET )
	public Object getStrata(){
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
		return service.getStrata();
	}
}
