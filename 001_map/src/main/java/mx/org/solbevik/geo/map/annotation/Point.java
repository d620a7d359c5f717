/*
 * Declares a field constraint checked by PointValidator: a non-blank String must be two optionally
 * signed decimals split by a comma or by whitespace, so "1 2" passes and "1;2" fails.
 */
package mx.org.solbevik.geo.map.annotation;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import mx.org.solbevik.geo.map.annotation.validator.PointValidator;

@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = PointValidator.class)
public @interface Point {

	String message() default "Invalid value";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};
}
