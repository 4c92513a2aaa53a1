/*
 * Runtime-retained Dagger qualifier with no members, so every use of it names one single binding
 * key.
 */
package kr.obdafen.bandi.base.di.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface WebSettingsConsumer {
}
