/*
 * Rejects text that contains any RestrictedWord value as a whole word, compared after lowercasing
 * the input; null or blank text passes.
 */
package mx.org.solbevik.geo.map.annotation.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import java.util.Locale;

import mx.org.solbevik.geo.map.annotation.NotRestrictedWords;
import mx.org.solbevik.geo.map.utils.list.RestrictedWord;

public class NotRestrictedWordsValidator implements ConstraintValidator<NotRestrictedWords, String>{

	@Override
    public void initialize(NotRestrictedWords constraintAnnotation) {
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
    	if(value != null && !value.trim().isEmpty())
    	{
    		// Locale.ROOT keeps lowercasing independent of the server's default locale.
    		value = value.toLowerCase(Locale.ROOT);
    		for(RestrictedWord restrictedWord:RestrictedWord.values())
    		{
    			String wordToExclude = restrictedWord.getValue();
    			// Word boundaries stop partial hits: a word "ab" rejects "x ab y" but not "abc",
    			// and the surrounding .* lets it appear anywhere in the text.
    			String regex = ".*\\b(" + wordToExclude + ")\\b.*";
    			if (value.matches(regex)) {
        			return false;
        		}
    		}
    	}
        return true;
    }
}
