/*
 * Dagger qualifier holding a class; each distinct class value forms its own binding key, with
 * Object.class when omitted.
 */
package kr.obdafen.bandi.base.di.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Logger {
   Class<?> value() default Object.class;
}
