/*
 * Validates an optional format string: null or blank passes; otherwise it must be all digits, all
 * lowercase letters, or letters followed by ",baseMap:B" and digits.
 */
package mx.org.solbevik.geo.map.annotation.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import mx.org.solbevik.geo.map.annotation.FormatValue;

public class FormatValueValidator implements ConstraintValidator<FormatValue, String> {

	String regexNumber;
	String regexType;
	String regexBaseMap;
	
	@Override
	public void initialize(FormatValue constraintAnnotation)
	{
		regexNumber = "^\\d+$";
		regexType = "^[a-z]+$";
		regexBaseMap = "^[a-zA-Z]+,baseMap:B\\d+$";
	}
	
	@Override
	public boolean isValid(String value, ConstraintValidatorContext context) 
	{
		if(value != null && !value.trim().isEmpty())
		{
			// Patterns are tried in order and the first match accepts; e.g. "abc,baseMap:B3" fails
			// the first two and matches the third.
			if(value.matches(regexNumber))
			{
				return true;
			}
			if(value.matches(regexType))
			{
				return true;
			}
			if(value.matches(regexBaseMap))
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
