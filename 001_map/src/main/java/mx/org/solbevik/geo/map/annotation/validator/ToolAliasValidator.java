/*
 * Accepts a tool alias that is null, blank, recognised by the injected ToolAliasUtil, or made only
 * of ASCII letters.
 */
package mx.org.solbevik.geo.map.annotation.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import mx.org.solbevik.geo.map.annotation.ToolAlias;
import mx.org.solbevik.geo.map.utils.list.ToolAliasUtil;

public class ToolAliasValidator implements ConstraintValidator<ToolAlias, String>{

	private ToolAliasUtil toolAlias;
	
	String regex;
	
	/**
	 * The constructor-injected helper must be non-null, since isValid calls it for every non-blank
	 * value.
	 */
	public ToolAliasValidator(ToolAliasUtil toolAlias) {
		this.toolAlias = toolAlias;
	}
	
	@Override
	public void initialize(ToolAlias constraintAnnotation)
	{
		regex = "^[a-zA-Z]+$";
	}

	@Override
	public boolean isValid(String value, ConstraintValidatorContext context) 
	{
		if(value != null && !value.trim().isEmpty())
		{
			if(toolAlias.isValid(value))
			{
				return true;
			}
			return value.matches(regex);
		}
		return true;
	}
	
}
