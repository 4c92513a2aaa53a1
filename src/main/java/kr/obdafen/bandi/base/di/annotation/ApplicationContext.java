/*
 * Dagger qualifier that selects the Context binding injected into the image and logImage client
 * providers of BaseNetworkModule.
 */
package kr.obdafen.bandi.base.di.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
