/*
 * Hands Dagger an AnalyticsService: get() resolves the Context provider on every call and passes
 * that Context to the module's provideAnalyticsService, so this class itself caches nothing
 * between calls.
 */
package kr.obdafen.bandi.di.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.obdafen.bandi.analytics.AnalyticsService;

public final class AnalyticsServiceModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsService> {
  private final AnalyticsServiceModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsServiceModule_ProvideAnalyticsServiceFactory(AnalyticsServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsService get() {
    return provideInstance(module, contextProvider);
  }

  public static AnalyticsServiceModule_ProvideAnalyticsServiceFactory create(
      AnalyticsServiceModule module, Provider<Context> contextProvider) {
    return new AnalyticsServiceModule_ProvideAnalyticsServiceFactory(module, contextProvider);
  }

  /**
   * The static methods build the instance without an object of this class, and get() is only a
   * route through them.
   */
  public static AnalyticsService provideInstance(AnalyticsServiceModule module,
      Provider<Context> contextProvider) {
    return proxyProvideAnalyticsService(module, contextProvider.get());
  }

  public static AnalyticsService proxyProvideAnalyticsService(AnalyticsServiceModule module,
      Context context) {
    // If the module method returns null, this throws NullPointerException with the message below,
    // so null never reaches an injection site.
    return Preconditions.checkNotNull(module.provideAnalyticsService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
