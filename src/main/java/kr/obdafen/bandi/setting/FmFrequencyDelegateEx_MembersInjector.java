/*
 * Sets the analytics service on an FmFrequencyDelegateEx through the base-class injector, using a
 * value fetched from the stored provider on each injectMembers call.
 */
package kr.obdafen.bandi.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.widget.BaseDelegateEx_MembersInjector;

public final class FmFrequencyDelegateEx_MembersInjector implements MembersInjector<FmFrequencyDelegateEx> {
  private final Provider<AnalyticsService> baseAnalyticsServiceProvider;

  public FmFrequencyDelegateEx_MembersInjector(
      Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    this.baseAnalyticsServiceProvider = baseAnalyticsServiceProvider;
  }

  public static MembersInjector<FmFrequencyDelegateEx> create(
      Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    return new FmFrequencyDelegateEx_MembersInjector(baseAnalyticsServiceProvider);}

  @Override
  public void injectMembers(FmFrequencyDelegateEx instance) {
    // Only the base-class field is set; FmFrequencyDelegateEx declares no injected fields of its
    // own in the shown code.
    BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(instance, baseAnalyticsServiceProvider.get());
  }
}
