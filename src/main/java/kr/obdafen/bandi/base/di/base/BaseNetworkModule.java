/*
 * Binds network objects as Dagger singletons: six OkHttpClient variants, one per
 * OkHttpClientQualifier type, plus a NetworkUrl and an empty ActivityLike array. The api, logApi,
 * image and logImage clients come straight from HttpClientAppLike, with the image pair taking the
 * qualified application Context. The stream and logStream clients are rebuilt with the
 * constructor's Interceptor added. Lacking a no-argument constructor, the module must be handed to
 * the component builder.
 */
package kr.obdafen.bandi.base.di.base;

import httpclient.HttpClientAppLike;

import applike.ActivityLike;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

import common.NetworkUrl;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.Provides;

import javax.inject.Singleton;

import kr.obdafen.bandi.base.di.annotation.ApplicationContext;
import kr.obdafen.bandi.base.di.annotation.OkHttpClientQualifier;

@dagger.Module
public class BaseNetworkModule {
	/**
	 * One shared zero-length array, so the binding is never null and nothing is allocated per
	 * call.
	 */
	private static final ActivityLike[] emptyLikes = new ActivityLike[0];
	private final Interceptor config;

	public BaseNetworkModule(Interceptor config) {
		this.config = config;
	}


	@Provides @Singleton
	public ActivityLike[] activityLikes() {
		return emptyLikes;
	}

	@Provides @Singleton @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.api)
	public OkHttpClient provideApiOkHttpClient() {
		return HttpClientAppLike.api();
	}

	@Provides @Singleton @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.image)
	public OkHttpClient provideImageOkHttpClient(@ApplicationContext @NonNull Context c) {
		return HttpClientAppLike.image(c);
	}

	@Provides @Singleton @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logApi)
	public OkHttpClient provideLogApiOkHttpClient() {
		return HttpClientAppLike.logApi();
	}

	@Provides @Singleton @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logImage)
	public OkHttpClient provideLogImageOkHttpClient(@ApplicationContext @NonNull Context c) {
		return HttpClientAppLike.logImage(c);
	}

	@Provides @Singleton @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logStream)
	public OkHttpClient provideLogStreamOkHttpClient() {
		return HttpClientAppLike.logStream().newBuilder().addInterceptor(this.config).build();
	}

	@Provides @Singleton
	public NetworkUrl provideNetworkUrl() {
		return new NetworkUrl();
	}

	@Provides @Singleton @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.stream)
	public OkHttpClient provideStreamOkHttpClient() {
		// newBuilder keeps the base client's settings, and config is appended after any
		// interceptors that client already has.
		return HttpClientAppLike.stream().newBuilder().addInterceptor(this.config).build();
	}
}
