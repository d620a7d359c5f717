/*
 * Accepts an observation string if it is null, blank, or matches any one of seven patterns: a
 * plain number, a lon/lat or lat/lon pair, a polygon or line tag with a number, a URL or path-like
 * file name, plain text with accented letters and basic punctuation, or a lowercase layer name
 * with an optional prefix. The checks run in order and return at the first match.
 */
package mx.org.solbevik.geo.map.annotation.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import mx.org.solbevik.geo.map.annotation.Observation;

public class ObservationValidator implements ConstraintValidator<Observation, String>{

	String regexNumber;
	String regexLonLat;
	String regexLatLon;
	String regexPolygonLine;
	String regexURL;
	String regexText;
	String regexLayer;
	
	@Override
	public void initialize(Observation constraintAnnotation) 
	{
		regexNumber = "^\\d+(\\.\\d+)?$";
		// Example: "lon: -99.1, lat: 19.4" matches; spaces around each part are allowed, but the
		// order is fixed, hence the separate lat/lon pattern.
		regexLonLat = "^\\s*lon:\\s*[+-]?\\d+(\\.\\d+)?\\s*,\\s*lat:\\s*[+-]?\\d+(\\.\\d+)?\\s*$";
		regexLatLon = "^\\s*lat:\\s*[+-]?\\d+(\\.\\d+)?\\s*,\\s*lon:\\s*[+-]?\\d+(\\.\\d+)?\\s*$";
		regexPolygonLine = "^\\s*(polygon|line):\\s*[+-]?\\d+(\\.\\d+)?\\s*$";
		regexURL = "^(?:[a-z]+:\\/\\/[^\\s]+|[\\w-]+\\/[^\\s/]+\\.[\\w]+)$";
		regexText = "^[a-zA-Z0-9áéíóúÁÉÍÓÚñÑ\\s\\.\\,\\-\\(\\)]*$";
		regexLayer = "^(layer?:)?[a-z][a-z0-9_]*$";
	}
	
	@Override
	public boolean isValid(String value, ConstraintValidatorContext context) 
	{	
		if(value != null && !value.trim().isEmpty())
		{
			if(value.matches(regexNumber))
			{
				return true;
			}
			if(value.matches(regexLonLat))
			{
				return true;
			}
			if(value.matches(regexLatLon))
			{
				return true;
			}
			if(value.matches(regexPolygonLine))
			{
				return true;
			}
			if(value.matches(regexURL))
			{
				return true;
			}
			if(value.matches(regexText))
			{
				return true;
			}
			if(value.matches(regexLayer))
			{
				return true;
			}
		}
		else
		{
			return true;
		}
		return false;
	}
	
}
