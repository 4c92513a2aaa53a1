/*
 * Marker for types, retained at runtime so reflection can read it, holding a boolean that defaults
 * to true.
 */
package kr.obdafen.bandi.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ShowAlertMarketingAgree {
	boolean value() default true;
}
