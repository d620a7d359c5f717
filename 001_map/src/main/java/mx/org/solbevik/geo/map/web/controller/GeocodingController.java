/*
 * Two POST endpoints take an uploaded CSV file and pass it to the geocoding service. They differ
 * only in whether rows are treated as addresses or streets, and in which flags they forward. Both
 * go through one private method that runs the service, switches the connection context to "share"
 * with false, serializes the result's file to JSON and stores it through the export service. The
 * caller gets back the stored id and the number of records found, or an unsuccessful response
 * carrying the exception message.
 */
package mx.org.solbevik.geo.map.web.controller;

import com.fasterxml.jackson.databind.ObjectMapper;

import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.model.geocoding.Result;
import mx.org.solbevik.geo.map.service.ExportService;
import mx.org.solbevik.geo.map.service.GeocodingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping(value = "/geocoding")
public class GeocodingController {

	/**
	 * These are the values passed as isAddress, so true selects address mode and false selects
	 * street mode.
	 */
	private static final boolean ADDRESS = true;
	private static final boolean STREET = false;
	
	@Autowired
	private GeocodingService service;
	@Autowired
	private ExportService exportService;
	
	@RequestMapping(value = "/file/address", method = RequestMethod.POST)
	public Object downloadCsvAddress(@RequestParam("file") MultipartFile file, @RequestParam("hasSettlement") boolean hasSettlement) {
		// The address endpoint does not accept the hasSetCp or hasSetOr parameters, so it always
		// forwards false for both.
		return this.downloadCsv(file, ADDRESS, hasSettlement, false, false);
	}
	
	@RequestMapping(value = "/file/street", method = RequestMethod.POST)
	public Object downloadCsvStreet(@RequestParam("file") MultipartFile file, @RequestParam("hasSettlement") boolean hasSettlement,
			@RequestParam("hasSetCp") boolean hasSetCp, @RequestParam("hasSetOr") boolean hasSetOr) {
		return this.downloadCsv(file, STREET, hasSettlement, hasSetCp, hasSetOr);
	}
	
	/**
	 * Any exception gives an unsuccessful response with its message, and nothing is stored.
	 */
	private Object downloadCsv(MultipartFile file, boolean isAddress, boolean hasSettlement, boolean hasSetCp, boolean hasSetOr) {
		
		Result result = new Result();
		int id = 0;
		
		try {
			
			result = this.service.csv(file, isAddress, hasSettlement, hasSetCp, hasSetOr);
			
			// The context is switched after the service call and before the export store, so the
			// service runs under whatever context was already active, while add runs under the
			// "share" context.
			ConnectionContextHolder.setConnectionInfo("share", false);
			String json = new ObjectMapper().writeValueAsString(result.getFile());
			
			id = this.exportService.add(json);
		} catch (Exception e) {
			return ResponseFactory.unsuccessfulResponse(e.getMessage());
		}
		
		// This line is reached only when the try block finished, so id holds the value returned by
		// add rather than the initial 0.
		return ResponseFactory.successfulResponse("id", id)
				.addField("Found records", result.getRecordsFound());
	}
}
