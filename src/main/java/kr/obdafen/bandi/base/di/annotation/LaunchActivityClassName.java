package kr.obdafen.bandi.base.di.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * app 최초 진입 액티비티 클래스명
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface LaunchActivityClassName {
}
