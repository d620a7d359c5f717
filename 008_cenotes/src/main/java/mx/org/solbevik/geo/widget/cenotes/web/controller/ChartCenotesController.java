package mx.org.solbevik.geo.widget.cenotes.web.controller;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import jakarta.validation.Valid;

import java.io.IOException;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.widget.cenotes.service.ChartCenotesService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("cenotes")
public class ChartCenotesController {
	
	private final String DEFAULT_TABLE = "c100";
	private final String DEFAULT_PROJECT = "mdm6";
	
	@Autowired
	private ChartCenotesService service;
	
	@GzipResponse
	@RequestMapping(value = "chart", method = RequestMethod.GET)
	public Object getSQL(@Valid @RequestParam(value = "id") String cve,@RequestParam(value = "level") Integer level)
			throws JsonParseException, JsonMappingException, IOException {
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE, DEFAULT_PROJECT);
		// The service takes level first and the code second, the reverse of the request parameter
		// order.
		// The result is returned unwrapped, so a null here is not turned into a "No Data"
		// response.
		return service.chart(level,cve);
	}
	

}
