/*
 * Runtime-retained marker for classes, carrying one boolean that defaults to true when the
 * annotation leaves it unset.
 */
package kr.obdafen.bandi.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface CloseWhenInvokeUri {
	boolean value() default true;
}
