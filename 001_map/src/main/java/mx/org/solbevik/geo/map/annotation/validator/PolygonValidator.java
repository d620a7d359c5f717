/*
 * Accepts null or blank input, a POLYGON in WKT-like form with a single ring of space-separated
 * coordinate pairs, or an identifier "OpenLayers_Feature_Vector_" followed by digits.
 */
package mx.org.solbevik.geo.map.annotation.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import mx.org.solbevik.geo.map.annotation.Polygon;

public class PolygonValidator implements ConstraintValidator<Polygon, String>{

	String regexPolygon;
	String regexOpenLayers;
	
	@Override
	public void initialize(Polygon constraintAnnotation) 
	{
		// Example: "POLYGON((1 2, 3.5 -4))" matches; exactly one space separates x from y, and
		// multiple rings are rejected.
		regexPolygon = "^(POLYGON\\(\\([+-]?\\d+(\\.\\d+)?\\s[+-]?\\d+(\\.\\d+)?(,\\s*[+-]?\\d+(\\.\\d+)?\\s[+-]?\\d+(\\.\\d+)?)*\\)\\))$";
		regexOpenLayers = "^(OpenLayers_Feature_Vector_\\d+)$";
	}
	
	@Override
	public boolean isValid(String value, ConstraintValidatorContext context) 
	{
		if(value != null && !value.trim().isEmpty())
		{
			if(value.matches(regexPolygon))
			{
				return true;
			}
			if(value.matches(regexOpenLayers))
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
