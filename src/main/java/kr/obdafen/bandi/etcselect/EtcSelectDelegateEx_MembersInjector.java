/*
 * Injects an EtcSelectView from two providers, one for the analytics service and one for the
 * EtcListViewModel. Each injectMembers call reads both providers once and writes the results into
 * the view's fields.
 */
package kr.obdafen.bandi.etcselect;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.widget.BaseDelegateEx_MembersInjector;

public final class EtcSelectDelegateEx_MembersInjector implements MembersInjector<EtcSelectView> {
  private final Provider<AnalyticsService> baseAnalyticsServiceProvider;

  private final Provider<EtcListViewModel> etcListViewModelProvider;

  public EtcSelectDelegateEx_MembersInjector(
      Provider<AnalyticsService> baseAnalyticsServiceProvider,
      Provider<EtcListViewModel> etcListViewModelProvider) {
    this.baseAnalyticsServiceProvider = baseAnalyticsServiceProvider;
    this.etcListViewModelProvider = etcListViewModelProvider;
  }

  public static MembersInjector<EtcSelectView> create(
      Provider<AnalyticsService> baseAnalyticsServiceProvider,
      Provider<EtcListViewModel> etcListViewModelProvider) {
    return new EtcSelectDelegateEx_MembersInjector(baseAnalyticsServiceProvider, etcListViewModelProvider);
  }

  @Override
  public void injectMembers(EtcSelectView instance) {
    // The analytics field is set by BaseDelegateEx_MembersInjector's static method, not by a
    // method of this class, before etcListViewModel is set.
    BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(instance, baseAnalyticsServiceProvider.get());
    injectEtcListViewModel(instance, etcListViewModelProvider.get());
  }

  public static void injectEtcListViewModel(EtcSelectView instance,
      EtcListViewModel etcListViewModel) {
    // Writes the field directly, so the field must be visible from this package.
    instance.etcListViewModel = etcListViewModel;
  }
}
