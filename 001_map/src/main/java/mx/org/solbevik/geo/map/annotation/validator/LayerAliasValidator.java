/*
 * Checks a layer alias against the server's known tables and falls back to a name-shape rule when
 * no table matches; null or blank input is accepted.
 */
package mx.org.solbevik.geo.map.annotation.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import mx.org.solbevik.geo.map.annotation.LayerAlias;
import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;

import org.springframework.beans.factory.annotation.Autowired;

public class LayerAliasValidator implements ConstraintValidator<LayerAlias, String>{

	@Autowired
	private ServerData serverData;
	
	String regex;
	
	@Override
	public void initialize(LayerAlias constraintAnnotation) 
	{
		regex = "^[a-z][a-z0-9_]*$";
	}
	
	@Override
	public boolean isValid(String value, ConstraintValidatorContext context) 
	{
		if(value != null && !value.trim().isEmpty())
		{
			try 
			{
				// A successful lookup accepts the value whatever its shape; only
				// TableNotFoundException triggers the regex fallback, and any other exception
				// propagates to the caller.
				serverData.findTable(value);
				return true;
			} 
			catch (TableNotFoundException e) 
			{
				return value.matches(regex);
			}
		}
		return true;
	}
	
	
}
