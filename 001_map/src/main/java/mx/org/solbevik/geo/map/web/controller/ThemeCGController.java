/*
 * Two POST endpoints serve thematic maps over census data, and each first points the connection
 * context at "c100". The main endpoint passes the validated theme request to the service's
 * stratify and returns its result unchanged, letting JSON and IO exceptions propagate to the
 * caller. The colors endpoint applies a color update and maps the service's boolean to a success
 * response or to "Theme not valid.".
 */
package mx.org.solbevik.geo.map.web.controller;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import jakarta.validation.Valid;

import java.io.IOException;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.model.ThemeCGInfo;
import mx.org.solbevik.geo.map.service.ThemeCGService;
import mx.org.solbevik.geo.map.stratification.model.ColorUpdate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("theme/cg")
public class ThemeCGController {

	private final String DEFAULT_TABLE = "c100";
	
	@Autowired
	private ThemeCGService service;

	@GzipResponse
	@RequestMapping(method = RequestMethod.POST)
	public Object getSQL(@Valid @RequestBody ThemeCGInfo info) throws JsonParseException, JsonMappingException, IOException {

		// The context is set before the service call so the stratification queries run against
		// "c100".
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
		
		return this.service.stratify(info);
	}

	@GzipResponse
	@RequestMapping(value = "colors", method = RequestMethod.POST)
	public Object colors(@Valid @RequestBody ColorUpdate colorUpdate) {
		
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
		
		// A false result from the service is reported to the client as an invalid theme, not as a
		// server error.
		boolean success = this.service.updateColors(colorUpdate);
		
		if(success) {
			return ResponseFactory.successfulResponse();
		} else {
			return ResponseFactory.unsuccessfulResponse("Theme not valid.");
		}
	}
	
	

	
}
