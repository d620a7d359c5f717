/*
 * Validates a Point string (two decimal numbers) against the pattern set in initialize; null or
 * blank values pass.
 */
package mx.org.solbevik.geo.map.annotation.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import mx.org.solbevik.geo.map.annotation.Point;

public class PointValidator implements ConstraintValidator<Point, String> {

	String regex;

	@Override
	public void initialize(Point constraintAnnotation)
	{
		// Two signed numbers separated by a comma or by whitespace, e.g. "-99.1,19.4".
		regex = "^[+-]?\\d+(\\.\\d+)?(\\s*,\\s*|\\s+)[+-]?\\d+(\\.\\d+)?$";
	}

	@Override
	public boolean isValid(String value, ConstraintValidatorContext context)
	{
		if(value != null && !value.trim().isEmpty())
		{
			// The whole string must match: "-99.1, 19.4" passes, while ".5,1" and "1e5,2" fail,
			// since each number needs a leading digit.
			return value.matches(regex);
		}
		return true;
	}
}
