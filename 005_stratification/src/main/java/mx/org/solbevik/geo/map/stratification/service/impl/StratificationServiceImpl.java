/*
 * Runs a stratification by handing the query and counts to the mapper method that matches the
 * algorithm name, and returns that mapper's JSON text unchanged. It also converts JSON to and from
 * Stratification with Jackson. The accepted names sit in one fixed list that containAlgorithm
 * checks, so callers can validate a name before calling stratify.
 */
package mx.org.solbevik.geo.map.stratification.service.impl;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import mx.org.solbevik.geo.map.stratification.domain.Stratification;
import mx.org.solbevik.geo.map.stratification.mapper.StratificationMapper;
import mx.org.solbevik.geo.map.stratification.service.StratificationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StratificationServiceImpl implements StratificationService {
	@Autowired
    StratificationMapper stMapper;
    /**
     * Exact, case-sensitive names accepted by containAlgorithm; each one has a branch in stratify.
     */
    private final List<String> algorithms = Arrays.asList("dalenius","nei","cuantiles","kmedias","jenks","bipolar"); 
	
	/**
	 * Names are compared by calling equals on algorithm, so it must not be null, and a name with
	 * no branch yields the empty string. Only the nei branch ignores typeOfIntervals.
	 */
	public String stratify(String quey, int stratums, int typeOfIntervals, String algorithm) {
		String json = "";
		if(algorithm.equals("nei")) {
			json = stMapper.nei(quey, stratums);
		}
		if(algorithm.equals("dalenius")){
			json = stMapper.dh2r(quey, stratums, typeOfIntervals);	
		}
		if(algorithm.equals("cuantiles")){
			json = stMapper.c2r(quey, stratums, typeOfIntervals);	
		}
		if(algorithm.equals("kmedias")) {
			json = stMapper.kmedias(quey, stratums, typeOfIntervals);	
		}
		if(algorithm.equals("jenks")){
			json = stMapper.jenks(quey, stratums, typeOfIntervals);	
		}
		if(algorithm.equals("bipolar")){
			json = stMapper.bipolar(quey, stratums, typeOfIntervals);	
		}
		return json;
	}
	public Stratification jsonToObject(String json) throws JsonParseException, JsonMappingException, IOException {
		Stratification  stratification = null;
		// Null or empty input returns null instead of reaching Jackson.
		if(json != null && json.length()!=0) {
			ObjectMapper mapper = new ObjectMapper();
			stratification = mapper.readValue(json, Stratification.class);
		} 
			return stratification;
	}
	public String objectToJson(Object obj) throws JsonProcessingException{
		ObjectMapper mapper = new ObjectMapper();
		return mapper.writeValueAsString(obj);
	}
	public boolean containAlgorithm(String algorithm) {
		return algorithms.contains(algorithm);
	}
}
