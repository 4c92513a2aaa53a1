/*
 * Dagger injector for KeyTakeAwaysDelegateEx that holds one provider for each of its four injected
 * dependencies, one of them the base-class analytics service. injectMembers writes that base-class
 * field through BaseDelegateEx_MembersInjector first, then the three fields of this class. It
 * takes a fresh value from each provider on every call. The static inject methods assign one field
 * directly without needing an injector instance, and rely on those fields being reachable from
 * this package.
 */
package kr.obdafen.bandi.keytakeaways;

import navigation.TopNavigationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.widget.BaseDelegateEx_MembersInjector;

public final class KeyTakeAwaysDelegateEx_MembersInjector implements MembersInjector<KeyTakeAwaysDelegateEx> {
  private final Provider<AnalyticsService> baseAnalyticsServiceProvider;

  private final Provider<TopNavigationViewModel> topNavigationViewModelProvider;

  private final Provider<MiniPlayerViewModel> miniPlayerViewModelProvider;

  private final Provider<BandiRepository> coreServiceProvider;

  public KeyTakeAwaysDelegateEx_MembersInjector(
      Provider<AnalyticsService> baseAnalyticsServiceProvider,
      Provider<TopNavigationViewModel> topNavigationViewModelProvider,
      Provider<MiniPlayerViewModel> miniPlayerViewModelProvider,
      Provider<BandiRepository> coreServiceProvider) {
    this.baseAnalyticsServiceProvider = baseAnalyticsServiceProvider;
    this.topNavigationViewModelProvider = topNavigationViewModelProvider;
    this.miniPlayerViewModelProvider = miniPlayerViewModelProvider;
    this.coreServiceProvider = coreServiceProvider;
  }

  public static MembersInjector<KeyTakeAwaysDelegateEx> create(
      Provider<AnalyticsService> baseAnalyticsServiceProvider,
      Provider<TopNavigationViewModel> topNavigationViewModelProvider,
      Provider<MiniPlayerViewModel> miniPlayerViewModelProvider,
      Provider<BandiRepository> coreServiceProvider) {
    return new KeyTakeAwaysDelegateEx_MembersInjector(baseAnalyticsServiceProvider, topNavigationViewModelProvider, miniPlayerViewModelProvider, coreServiceProvider);
  }

  @Override
  public void injectMembers(KeyTakeAwaysDelegateEx instance) {
    // The supertype's field is filled before the subclass fields, so the base class sees its
    // dependency even if a later get() call throws.
    BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(instance, baseAnalyticsServiceProvider.get());
    injectTopNavigationViewModel(instance, topNavigationViewModelProvider.get());
    injectMiniPlayerViewModel(instance, miniPlayerViewModelProvider.get());
    injectCoreService(instance, coreServiceProvider.get());
  }

  public static void injectTopNavigationViewModel(KeyTakeAwaysDelegateEx instance,
      TopNavigationViewModel topNavigationViewModel) {
    instance.topNavigationViewModel = topNavigationViewModel;
  }

  public static void injectMiniPlayerViewModel(KeyTakeAwaysDelegateEx instance,
      MiniPlayerViewModel miniPlayerViewModel) {
    instance.miniPlayerViewModel = miniPlayerViewModel;
  }

  /**
   * coreService is read by sendScriptDownload whenever a download-complete broadcast arrives, so
   * it must be injected before createView registers that receiver.
   */
  public static void injectCoreService(KeyTakeAwaysDelegateEx instance, BandiRepository coreService) {
    instance.coreService = coreService;
  }
}
