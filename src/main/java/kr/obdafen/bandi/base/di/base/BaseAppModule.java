/*
 * Dagger module binding one singleton AppLike array that holds a single new HttpClientAppLike.
 */
package kr.obdafen.bandi.base.di.base;

import httpclient.HttpClientAppLike;

import applike.AppLike;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class BaseAppModule {
	@Provides @Singleton
	public AppLike[] provideAppLikes() {
		return new AppLike[]{ new HttpClientAppLike() };
	}
}
