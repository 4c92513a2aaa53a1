package kr.obdafen.bandi.base.di.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier picking one of several OkHttpClient bindings by purpose; a bare annotation means api.
 * Each type needs its own matching provider or injection fails at graph build.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface OkHttpClientQualifier {
   ClientType value() default ClientType.api;

   enum ClientType {
      /**
       * API요청용
       */
      api,
      /**
       * 이미지 다운로드용
       */
      image,
      /**
       * 미디어 파일 다운로드용
       */
      stream,
      /**
       * 로그 이벤트 api 요청용
       */
      logApi,
      /**
       * 로그 이벤트 이미지 다운로드용
       */
      logImage,
      /**
       * 로그 이벤트 미디어 다운로드용
       */
      logStream;
   }

}
