/*
 * Dagger qualifier with a required BridgeAction value; bindings sharing a type differ by the
 * action given here.
 */
package kr.obdafen.bandi.base.di.annotation;

import app.bridge.BridgeAction;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ObserverQualifier {
   BridgeAction value();
}
