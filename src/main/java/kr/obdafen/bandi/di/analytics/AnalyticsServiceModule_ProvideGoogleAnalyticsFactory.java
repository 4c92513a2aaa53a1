/*
 * Provider chain for GoogleAnalytics that mirrors the AnalyticsService factory: get() calls
 * provideInstance, which pulls a Context from contextProvider and hands it to
 * proxyProvideGoogleAnalytics.
 */
package kr.obdafen.bandi.di.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GoogleAnalytics, built through the module's provideGoogleAnalytics; a null result throws
 * immediately.
 */
public final class AnalyticsServiceModule_ProvideGoogleAnalyticsFactory implements Factory<GoogleAnalytics> {
  private final AnalyticsServiceModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsServiceModule_ProvideGoogleAnalyticsFactory(AnalyticsServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * No field stores a result, so every get() repeats the Context lookup and the module call.
   * Whether callers share one object depends only on what the module returns or on whatever wraps
   * this factory.
   */
  @Override
  public GoogleAnalytics get() {
    return provideInstance(module, contextProvider);
  }

  public static GoogleAnalytics provideInstance(AnalyticsServiceModule module,
      Provider<Context> contextProvider) {
    return proxyProvideGoogleAnalytics(module, contextProvider.get());
  }

  /**
   * create() does nothing beyond calling the constructor with the same two arguments.
   */
  public static AnalyticsServiceModule_ProvideGoogleAnalyticsFactory create(
      AnalyticsServiceModule module, Provider<Context> contextProvider) {
    return new AnalyticsServiceModule_ProvideGoogleAnalyticsFactory(module, contextProvider);
  }

  public static GoogleAnalytics proxyProvideGoogleAnalytics(AnalyticsServiceModule module,
      Context context) {
    return Preconditions.checkNotNull(module.provideGoogleAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
