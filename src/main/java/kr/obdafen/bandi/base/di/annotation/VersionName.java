/*
 * Dagger qualifier for the version-name String that both version-based providers of
 * UserAgentModule receive.
 */
package kr.obdafen.bandi.base.di.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface VersionName {
}
