/*
 * Checks AllowedValues fields. initialize stores the annotation's values as a list once, and
 * isValid then tests each field value by exact, case-sensitive equality, so "A" fails when only
 * "a" is listed.
 */
package mx.org.solbevik.geo.map.annotation.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import java.util.Arrays;
import java.util.List;

import mx.org.solbevik.geo.map.annotation.AllowedValues;

public class AllowedValuesValidator implements ConstraintValidator<AllowedValues, String> {

	List<String> values;

	@Override
	public void initialize(AllowedValues constraintAnnotation)
	{
		values = Arrays.asList(constraintAnnotation.values());
	}

	@Override
	public boolean isValid(String value, ConstraintValidatorContext context)
	{
		// Null values pass, so add a not-null constraint where a value is required.
		return value == null || values.contains(value);
	}
}
