/*
 * Offers GET endpoints for totals and for daily series keyed by cve_geo, optionally filtered by
 * layer or in cumulative form. Each handler first selects the default table's connection context
 * and then returns the matching service result as is.
 */
package mx.org.solbevik.geo.widget.covid19.web.controller;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.widget.covid19.service.DataCovid19Service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("covid19/data")
public class DataCovid19Controller {
	@Autowired 
	private String DEFAULT_TABLE;
	
	@Autowired
	private DataCovid19Service service;
	
	@GzipResponse
	@RequestMapping(value="/totals", method = RequestMethod.GET )
	public Object getTotals(){
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
		return service.getTotals();
	}
	
	@GzipResponse
	@RequestMapping( value="/daily/{cve_geo}", method = RequestMethod.GET )
	public Object getDaily(@PathVariable("cve_geo") String cve_geo){
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
		return service.getDaily(cve_geo);
	}
	
	/**
	 * Spring prefers this literal cumulative segment over the {layer} pattern below. As a result,
	 * /daily/cumulative/09 reaches this handler rather than getDaily with layer set to cumulative.
	 */
	@GzipResponse
	@RequestMapping( value="/daily/cumulative/{cve_geo}", method = RequestMethod.GET )
	public Object getDailyCumulative(@PathVariable("cve_geo") String cve_geo){
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
		return service.getDailyCumulative(cve_geo);
	}

	/**
	 * Overloads getDaily. The extra layer segment separates this route from the two-segment route
	 * above.
	 */
	@GzipResponse
	@RequestMapping( value="/daily/{layer}/{cve_geo}", method = RequestMethod.GET )
	public Object getDaily(@PathVariable("layer") String layer,@PathVariable("cve_geo") String cve_geo){
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
		return service.getDaily(layer, cve_geo);
	}

}
