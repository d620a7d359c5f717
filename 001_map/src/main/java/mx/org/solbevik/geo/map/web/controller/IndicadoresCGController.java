/*
 * A GET endpoint returns census indicator records after pointing the connection context at "c100".
 * A non-positive id fetches the top-level entries, and a positive id fetches the children of that
 * id. Found records are returned under "registros", and an empty list gives an unsuccessful
 * response.
 */
package mx.org.solbevik.geo.map.web.controller;

import java.util.ArrayList;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.domain.IndicadoresCG;
import mx.org.solbevik.geo.map.service.IndicadoresCGService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="icensos")
public class IndicadoresCGController {
	@Autowired
	IndicadoresCGService service;
	
	private final String DEFAULT_TABLE = "c100";
	
	@GzipResponse
	@RequestMapping(method = RequestMethod.GET)
	@ResponseBody
	public Object findIndicador(@RequestParam("id") int id) {
				
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE);
		ArrayList<IndicadoresCG> indicadores = new ArrayList<>();
		
		// For example, id 0 or -3 goes to findDad and id 7 goes to findChilds(7). The else-if is
		// always true when reached, so every id triggers exactly one service call.
		if(id < 1) {			
			indicadores = service.findDad();
		}else if (id > 0){			
			indicadores = service.findChilds(id);
		}
		
		// size is called directly on the list the service returned.
		if (indicadores.size() > 0) {
			return ResponseFactory.successfulResponse().addField("registros", indicadores);
		}
		
		return ResponseFactory.unsuccessfulResponse();
		
	}
}
