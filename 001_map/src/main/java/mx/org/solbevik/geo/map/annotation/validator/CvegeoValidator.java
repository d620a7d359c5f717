/*
 * Validates a Cvegeo string against the pattern set in initialize, so initialize must run before
 * isValid.
 */
package mx.org.solbevik.geo.map.annotation.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import mx.org.solbevik.geo.map.annotation.Cvegeo;

public class CvegeoValidator implements ConstraintValidator<Cvegeo, String> {

	String regex;

	@Override
	public void initialize(Cvegeo constraintAnnotation)
	{
		// One or more geographic keys of digits separated by commas, e.g. "09,09015".
		regex = "^\\d+(,\\d+)*$";
	}

	@Override
	public boolean isValid(String value, ConstraintValidatorContext context)
	{
		// Null, empty and whitespace-only values are accepted, so requiring a value is left to
		// other constraints.
		if(value != null && !value.trim().isEmpty())
		{
			// The whole string must match, so "09, 09015" fails on its space.
			return value.matches(regex);
		}
		return true;
	}
}
