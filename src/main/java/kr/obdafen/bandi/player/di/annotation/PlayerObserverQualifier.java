/*
 * Qualifier keyed by a PlayerObserverType that tells apart the writable Observer bindings of the
 * different player streams.
 */
package kr.obdafen.bandi.player.di.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import y4.PlayerObserverType;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PlayerObserverQualifier {
    PlayerObserverType value();
}
