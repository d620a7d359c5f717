/*
 * Handles POST point searches. The body's point information goes to the search service, and its
 * result map is wrapped in a successful response.
 */
package mx.org.solbevik.geo.widget.covid19.web.controller;

import java.util.Map;

import mx.org.solbevik.geo.map.common.model.CensoPointInfo;
import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.widget.covid19.service.FindCovid19Service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("covid19/find")
public class FindCovid19Controller{
	@Autowired
	FindCovid19Service service;
	
	@GzipResponse
	@RequestMapping(method = RequestMethod.POST )
    @ResponseBody
	public Object findIndicador(@RequestBody CensoPointInfo info)  throws Exception{
    
		// There is no empty-result branch: whatever map the service returns is sent as a success,
		// and any exception it throws propagates out of the method.
		Map<String,Object> result = service.find(info);
		return ResponseFactory.successfulResponse(result);
	}


}
