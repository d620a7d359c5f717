/*
 * Accepts null or blank input, any number listed in ResolutionValue, or otherwise a string of
 * digits, a dot and digits.
 */
package mx.org.solbevik.geo.map.annotation.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import mx.org.solbevik.geo.map.annotation.Resolution;
import mx.org.solbevik.geo.map.utils.list.ResolutionValue;

public class ResolutionValidator implements ConstraintValidator<Resolution, String>{

	String regex;
	
	@Override
	public void initialize(Resolution constraintAnnotation) {
		regex = "^\\d+\\.\\d+$";
	}
	
	@Override
	public boolean isValid(String value, ConstraintValidatorContext context) {
		if(value != null && !value.trim().isEmpty())
		{
			try {
				// Parsing first lets "1e3" reach the list check as 1000.0; if unlisted it then
				// fails the decimal pattern, while "2.5" passes the pattern even when unlisted.
				if (ResolutionValue.containsResolution(Double.parseDouble(value))) {
					return true;
				}
			} catch (NumberFormatException e) {
				// not a number, so not a valid resolution
				return false;
			}
			return value.matches(regex);
		}
		else
		{
			return true;
		}
	}
	
}
