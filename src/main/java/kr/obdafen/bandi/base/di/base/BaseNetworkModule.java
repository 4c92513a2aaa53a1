package kr.obdafen.bandi.base.di.base;

import httpclient.HttpClientAppLike;

import applike.ActivityLike;

import I4.B_2;
import I4.y_2;

import util.DialogBuilder;
import util.NetworkUrl;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.Provides;

import javax.inject.Singleton;

import kr.obdafen.bandi.base.di.annotation.ApplicationContext;
import kr.obdafen.bandi.base.di.annotation.OkHttpClientQualifier;

@dagger.Module
public class BaseNetworkModule {
	/**
	 * Shared zero-length array, so providing it allocates nothing and callers see no activity
	 * likes.
	 */
	private static final ActivityLike[] emptyLikes = new ActivityLike[0];
	/**
	 * Applied to the stream and logStream clients only.
	 */
	private final y_2 config;

	public BaseNetworkModule(y_2 config) {
		this.config = config;
	}


	@Provides @Singleton
	public ActivityLike[] activityLikes() {
		return emptyLikes;
	}

	/**
	 * Each client is a singleton per component, so all injectors share one instance and its pools.
	 */
	@Provides @Singleton @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.api)
	public B_2 provideApiOkHttpClient() {
		return HttpClientAppLike.api();
	}

	/**
	 * Takes the application Context, not an activity one, since the singleton would outlive an
	 * activity.
	 */
	@Provides @Singleton @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.image)
	public B_2 provideImageOkHttpClient(@ApplicationContext @NonNull Context c) {
		return HttpClientAppLike.image(c);
	}

	@Provides @Singleton @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logApi)
	public B_2 provideLogApiOkHttpClient() {
		return HttpClientAppLike.logApi();
	}

	@Provides @Singleton @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logImage)
	public B_2 provideLogImageOkHttpClient(@ApplicationContext @NonNull Context c) {
		return HttpClientAppLike.logImage(c);
	}

	@Provides @Singleton @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logStream)
	public B_2 provideLogStreamOkHttpClient() {
		// Rebuilds from the shared logStream client and applies config; the api and image clients
		// get no config.
		return HttpClientAppLike.logStream().B().a(this.config).b();
	}

	@Provides @Singleton
	public NetworkUrl provideNetworkUrl() {
		return new DialogBuilder();
	}

	@Provides @Singleton @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.stream)
	public B_2 provideStreamOkHttpClient() {
		// Same rebuild as logStream, applying config to the stream client.
		return HttpClientAppLike.stream().B().a(this.config).b();
	}
}
