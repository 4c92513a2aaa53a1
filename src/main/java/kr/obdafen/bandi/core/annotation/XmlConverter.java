/*
 * Runtime-retained marker annotation whose class keys the Simple XML converter factory in
 * CoreServiceModule.
 */
package kr.obdafen.bandi.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface XmlConverter { }
