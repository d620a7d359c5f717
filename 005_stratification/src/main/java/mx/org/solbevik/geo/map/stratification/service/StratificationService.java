/*
 * Declares the service contract for turning a query into stratified output: callers can check an
 * algorithm name, run a stratification that returns JSON text, and convert between JSON and
 * Stratification objects.
 */
package mx.org.solbevik.geo.map.stratification.service;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

import mx.org.solbevik.geo.map.stratification.domain.Stratification;

public interface StratificationService {

	public String stratify(String quey, int stratums, int typeOfIntervals, String algo);
	public Stratification jsonToObject(String json) throws JsonParseException, JsonMappingException, IOException;
	public boolean containAlgorithm(String algo);
	public String objectToJson(Object obj) throws JsonProcessingException;
	
	
}
