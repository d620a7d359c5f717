/*
 * Answers GET requests for indicators chosen by id and level, after selecting the default table's
 * connection context.
 */
package mx.org.solbevik.geo.widget.covid19.web.controller;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.widget.covid19.service.IndicadoresCovid19Service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("covid19/indicador")
public class IndicadoresCovid19Controller {

	@Autowired
	IndicadoresCovid19Service service;
	@Autowired 
	private String DEFAULT_TABLE;
	
	/**
	 * Both query parameters are required integers, so Spring rejects a request that lacks either
	 * one, or has a non-integer value, before this body runs.
	 */
	@GzipResponse
	@RequestMapping(method = RequestMethod.GET )
    @ResponseBody
	public Object findIndicador(@RequestParam("id")int id,@RequestParam("level") int level) {
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
		List<Map<String,Object>>indicators = service.findIndicator(id, level);
		// An empty list becomes the unsuccessful response. Otherwise the rows are sent under the
		// registros field, so callers check the success flag rather than testing for an empty
		// array.
		if(indicators.size()>0) {
			return ResponseFactory.successfulResponse().addField("registros",indicators );
		}else {
			return ResponseFactory.unsuccessfulResponse();
		}
	}
	
	
}
