/*
 * Runtime-retained marker annotation whose class CoreServiceModule uses as a converter map key.
 */
package kr.obdafen.bandi.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonConverter { }
