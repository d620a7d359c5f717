/*
 * Returns the periods of a theme over GET, selecting the default table's connection context first.
 */
package mx.org.solbevik.geo.widget.covid19.web.controller;

import java.util.Optional;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.widget.covid19.service.TimelineCovid19Service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("covid19/periods")
public class TimelineCovid19Controller {
	
	@Autowired 
	private String DEFAULT_TABLE;
	
	@Autowired
	private TimelineCovid19Service service;
  /**
   * Two patterns share this handler. /{theme}/{orderby} fills orderby, while /{theme} alone leaves
   * the Optional empty instead of failing for a missing path variable.
   */
  @GzipResponse
  @RequestMapping( value={ "/{theme}/{orderby}", "/{theme}"},method = RequestMethod.GET )
  public Object periods(@PathVariable("theme")String theme,@PathVariable("orderby")Optional<String> orderby){
	  ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
	return service.getTemp(theme);
  }
}
