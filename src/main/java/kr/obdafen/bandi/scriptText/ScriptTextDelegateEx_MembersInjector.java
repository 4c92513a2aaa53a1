/*
 * Dagger members injector for ScriptTextDelegate, holding providers for the analytics service, the
 * top navigation view model, the mini player view model and the repository. The constructor and
 * create() only store the providers. injectMembers pulls one value from each, passes the analytics
 * service to the base delegate's injector and writes the other three into the delegate's
 * package-private fields through static helpers.
 */
package kr.obdafen.bandi.scriptText;

import navigation.TopNavigationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.widget.BaseDelegateEx_MembersInjector;

public final class ScriptTextDelegateEx_MembersInjector implements MembersInjector<ScriptTextDelegate> {
  private final Provider<AnalyticsService> baseAnalyticsServiceProvider;

  private final Provider<TopNavigationViewModel> topNavigationViewModelProvider;

  private final Provider<MiniPlayerViewModel> miniPlayerViewModelProvider;

  private final Provider<BandiRepository> coreServiceProvider;

  public ScriptTextDelegateEx_MembersInjector(
      Provider<AnalyticsService> baseAnalyticsServiceProvider,
      Provider<TopNavigationViewModel> topNavigationViewModelProvider,
      Provider<MiniPlayerViewModel> miniPlayerViewModelProvider,
      Provider<BandiRepository> coreServiceProvider) {
    this.baseAnalyticsServiceProvider = baseAnalyticsServiceProvider;
    this.topNavigationViewModelProvider = topNavigationViewModelProvider;
    this.miniPlayerViewModelProvider = miniPlayerViewModelProvider;
    this.coreServiceProvider = coreServiceProvider;
  }

  public static MembersInjector<ScriptTextDelegate> create(
      Provider<AnalyticsService> baseAnalyticsServiceProvider,
      Provider<TopNavigationViewModel> topNavigationViewModelProvider,
      Provider<MiniPlayerViewModel> miniPlayerViewModelProvider,
      Provider<BandiRepository> coreServiceProvider) {
    return new ScriptTextDelegateEx_MembersInjector(baseAnalyticsServiceProvider, topNavigationViewModelProvider, miniPlayerViewModelProvider, coreServiceProvider);
  }

  @Override
  public void injectMembers(ScriptTextDelegate instance) {
    // This must run before createView, which reads all four members; the delegate's constructor
    // only calls super and registers with the event bus, so these fields are still null after
    // construction.
    BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(instance, baseAnalyticsServiceProvider.get());
    injectTopNavigationViewModel(instance, topNavigationViewModelProvider.get());
    injectMiniPlayerViewModel(instance, miniPlayerViewModelProvider.get());
    injectCoreService(instance, coreServiceProvider.get());
  }

  /**
   * These are direct field writes, allowed because the injector shares the delegate's package and
   * the fields are not private.
   */
  public static void injectTopNavigationViewModel(ScriptTextDelegate instance,
      TopNavigationViewModel topNavigationViewModel) {
    instance.topNavigationViewModel = topNavigationViewModel;
  }

  public static void injectMiniPlayerViewModel(ScriptTextDelegate instance,
      MiniPlayerViewModel miniPlayerViewModel) {
    instance.miniPlayerViewModel = miniPlayerViewModel;
  }

  /**
   * coreService is read only by sendScriptHitLog.
   */
  public static void injectCoreService(ScriptTextDelegate instance, BandiRepository coreService) {
    instance.coreService = coreService;
  }
}
