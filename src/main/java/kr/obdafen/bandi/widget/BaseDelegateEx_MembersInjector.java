/*
 * Sets the protected baseAnalyticsService field of any BaseDelegateEx, subclasses included, from a
 * Dagger Provider. Each injectMembers call fetches one instance from the provider and hands it to
 * the static injectBaseAnalyticsService, which assigns the field directly from within the same
 * package.
 */
package kr.obdafen.bandi.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.analytics.AnalyticsService;

public final class BaseDelegateEx_MembersInjector implements MembersInjector<BaseDelegateEx> {
  private final Provider<AnalyticsService> baseAnalyticsServiceProvider;

  public BaseDelegateEx_MembersInjector(Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    this.baseAnalyticsServiceProvider = baseAnalyticsServiceProvider;
  }

  public static MembersInjector<BaseDelegateEx> create(
      Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    return new BaseDelegateEx_MembersInjector(baseAnalyticsServiceProvider);
  }

  @Override
  public void injectMembers(BaseDelegateEx instance) {
    injectBaseAnalyticsService(instance, baseAnalyticsServiceProvider.get());
  }

  public static void injectBaseAnalyticsService(BaseDelegateEx instance,
      AnalyticsService baseAnalyticsService) {
    instance.baseAnalyticsService = baseAnalyticsService;
  }
}
