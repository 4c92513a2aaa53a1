/*
 * Fills the dependency fields of a BandiIntro activity from sixteen providers captured at
 * construction. injectMembers first passes seven values to the static setters of
 * BaseWebActivity_MembersInjector, which write the fields BandiIntro inherits. It then writes
 * BandiIntro's own fields through the static setters below. Three providers feed both an inherited
 * field and an own field, so each of those is asked for a value twice. The logger field receives
 * its provider rather than a value, so a Tree is obtained only when the activity asks for one.
 */
package kr.obdafen.bandi;

import io.reactivex.Observable;
import io.reactivex.Observer;

import common.NetworkUrl;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.banner.MenuBannerViewModel;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;

import logging.Logger2;

import webview.WebViewConsumer;

/**
 * It never constructs a BandiIntro; it only writes fields of an instance handed to injectMembers.
 */
public final class BandiIntro_MembersInjector implements MembersInjector<BandiIntro> {
  /**
   * Used twice in injectMembers, once for the inherited baseCoreService and once for BandiIntro's
   * own coreService.
   */
  private final Provider<BandiRepository> baseCoreServiceAndCoreServiceProvider;

  /**
   * Used twice in injectMembers, for the inherited baseUserInfoViewModel and for the own
   * userInfoViewModel.
   */
  private final Provider<kr.obdafen.bandi.userinfo.UserInfoViewModel> baseUserInfoViewModelAndUserInfoViewModelProvider;

  private final Provider<WebViewConsumer> webViewConsumerProvider;

  private final Provider<MiniPlayerViewModel> baseMiniPlayerViewModelProvider;

  /**
   * Three fields share the raw type Provider<Observable>, so nothing in the types keeps them
   * apart.
   */
  private final Provider<Observable> baseInvokeUriObservableProvider;

  private final Provider<Observable> basePlayerDataObservableProvider;

  /**
   * Used twice in injectMembers, for the inherited baseLoginObserver and for the own
   * loginObserver.
   */
  private final Provider<Observer> baseLoginObserverAndLoginObserverProvider;

  private final Provider<NetworkUrl> networkUrlProvider;

  private final Provider<kr.obdafen.bandi.banner.BannerViewModel> bannerViewModelProvider;

  private final Provider<MenuBannerViewModel> menuBannerViewModelProvider;

  private final Provider<kr.obdafen.bandi.broadcast.BroadcastViewModel> broadcastViewModelProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<Observable> createActivityCountObservableProvider;

  private final Provider<Observer> invokeUriObserverProvider;

  private final Provider<Observer> popupInfoListObserverProvider;

  /**
   * Stored as a provider and handed on unresolved by injectLogger, never called here.
   */
  private final Provider<Logger2.Tree> loggerProvider;

  /**
   * Stores each provider without calling it or checking it for null. Arguments are matched only by
   * position, and several share the raw types Provider<Observable> and Provider<Observer>.
   * Swapping two of them therefore still compiles but wires the wrong stream into a field.
   */
  public BandiIntro_MembersInjector(
      Provider<BandiRepository> baseCoreServiceAndCoreServiceProvider,
      Provider<kr.obdafen.bandi.userinfo.UserInfoViewModel> baseUserInfoViewModelAndUserInfoViewModelProvider,
      Provider<WebViewConsumer> webViewConsumerProvider,
      Provider<MiniPlayerViewModel> baseMiniPlayerViewModelProvider,
      Provider<Observable> baseInvokeUriObservableProvider,
      Provider<Observable> basePlayerDataObservableProvider,
      Provider<Observer> baseLoginObserverAndLoginObserverProvider,
      Provider<NetworkUrl> networkUrlProvider,
      Provider<kr.obdafen.bandi.banner.BannerViewModel> bannerViewModelProvider,
      Provider<MenuBannerViewModel> menuBannerViewModelProvider,
      Provider<kr.obdafen.bandi.broadcast.BroadcastViewModel> broadcastViewModelProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Observable> createActivityCountObservableProvider,
      Provider<Observer> invokeUriObserverProvider,
      Provider<Observer> popupInfoListObserverProvider, Provider<Logger2.Tree> loggerProvider) {
    this.baseCoreServiceAndCoreServiceProvider = baseCoreServiceAndCoreServiceProvider;
    this.baseUserInfoViewModelAndUserInfoViewModelProvider = baseUserInfoViewModelAndUserInfoViewModelProvider;
    this.webViewConsumerProvider = webViewConsumerProvider;
    this.baseMiniPlayerViewModelProvider = baseMiniPlayerViewModelProvider;
    this.baseInvokeUriObservableProvider = baseInvokeUriObservableProvider;
    this.basePlayerDataObservableProvider = basePlayerDataObservableProvider;
    this.baseLoginObserverAndLoginObserverProvider = baseLoginObserverAndLoginObserverProvider;
    this.networkUrlProvider = networkUrlProvider;
    this.bannerViewModelProvider = bannerViewModelProvider;
    this.menuBannerViewModelProvider = menuBannerViewModelProvider;
    this.broadcastViewModelProvider = broadcastViewModelProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.createActivityCountObservableProvider = createActivityCountObservableProvider;
    this.invokeUriObserverProvider = invokeUriObserverProvider;
    this.popupInfoListObserverProvider = popupInfoListObserverProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Forwards its sixteen arguments to the constructor in the same order, so the same positional
   * matching applies.
   */
  public static MembersInjector<BandiIntro> create(
      Provider<BandiRepository> baseCoreServiceAndCoreServiceProvider,
      Provider<kr.obdafen.bandi.userinfo.UserInfoViewModel> baseUserInfoViewModelAndUserInfoViewModelProvider,
      Provider<WebViewConsumer> webViewConsumerProvider,
      Provider<MiniPlayerViewModel> baseMiniPlayerViewModelProvider,
      Provider<Observable> baseInvokeUriObservableProvider,
      Provider<Observable> basePlayerDataObservableProvider,
      Provider<Observer> baseLoginObserverAndLoginObserverProvider,
      Provider<NetworkUrl> networkUrlProvider,
      Provider<kr.obdafen.bandi.banner.BannerViewModel> bannerViewModelProvider,
      Provider<MenuBannerViewModel> menuBannerViewModelProvider,
      Provider<kr.obdafen.bandi.broadcast.BroadcastViewModel> broadcastViewModelProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Observable> createActivityCountObservableProvider,
      Provider<Observer> invokeUriObserverProvider,
      Provider<Observer> popupInfoListObserverProvider, Provider<Logger2.Tree> loggerProvider) {
    return new BandiIntro_MembersInjector(baseCoreServiceAndCoreServiceProvider, baseUserInfoViewModelAndUserInfoViewModelProvider, webViewConsumerProvider, baseMiniPlayerViewModelProvider, baseInvokeUriObservableProvider, basePlayerDataObservableProvider, baseLoginObserverAndLoginObserverProvider, networkUrlProvider, bannerViewModelProvider, menuBannerViewModelProvider, broadcastViewModelProvider, analyticsServiceProvider, createActivityCountObservableProvider, invokeUriObserverProvider, popupInfoListObserverProvider, loggerProvider);
  }

  @Override
  public void injectMembers(BandiIntro instance) {
    // Inherited fields are written first. The instance is passed where a BaseWebActivity is
    // expected, which compiles only because BandiIntro is a subtype of it.
    BaseWebActivity_MembersInjector.injectBaseCoreService(instance, baseCoreServiceAndCoreServiceProvider.get());
    BaseWebActivity_MembersInjector.injectBaseUserInfoViewModel(instance, baseUserInfoViewModelAndUserInfoViewModelProvider.get());
    BaseWebActivity_MembersInjector.injectWebViewConsumer(instance, webViewConsumerProvider.get());
    BaseWebActivity_MembersInjector.injectBaseMiniPlayerViewModel(instance, baseMiniPlayerViewModelProvider.get());
    BaseWebActivity_MembersInjector.injectBaseInvokeUriObservable(instance, baseInvokeUriObservableProvider.get());
    BaseWebActivity_MembersInjector.injectBasePlayerDataObservable(instance, basePlayerDataObservableProvider.get());
    BaseWebActivity_MembersInjector.injectBaseLoginObserver(instance, baseLoginObserverAndLoginObserverProvider.get());
    // This is a second get() on the provider already used for baseCoreService. With an unscoped
    // binding, coreService would hold a different BandiRepository from baseCoreService, and only a
    // scoped binding makes them the same object.
    injectCoreService(instance, baseCoreServiceAndCoreServiceProvider.get());
    injectNetworkUrl(instance, networkUrlProvider.get());
    // As with coreService, this is a separate get(), so sharing one view model with
    // baseUserInfoViewModel depends on how the provider is bound.
    injectUserInfoViewModel(instance, baseUserInfoViewModelAndUserInfoViewModelProvider.get());
    injectBannerViewModel(instance, bannerViewModelProvider.get());
    injectMenuBannerViewModel(instance, menuBannerViewModelProvider.get());
    injectBroadcastViewModel(instance, broadcastViewModelProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectCreateActivityCountObservable(instance, createActivityCountObservableProvider.get());
    injectInvokeUriObserver(instance, invokeUriObserverProvider.get());
    injectPopupInfoListObserver(instance, popupInfoListObserverProvider.get());
    // Also a second get() on the login observer provider, with the same scoping caveat as the
    // other shared providers.
    injectLoginObserver(instance, baseLoginObserverAndLoginObserverProvider.get());
    // The provider itself is passed, not a Tree, so creating the logger is deferred to each later
    // get() by the activity.
    injectLogger(instance, loggerProvider);
  }

  /**
   * Each static setter writes one field directly with no null check, so a null from a provider is
   * stored as is. Direct access requires the field to be non-private and visible from package
   * kr.obdafen.bandi.
   */
  public static void injectNetworkUrl(BandiIntro instance, NetworkUrl networkUrl) {
    instance.networkUrl = networkUrl;
  }

  public static void injectBannerViewModel(BandiIntro instance,
      kr.obdafen.bandi.banner.BannerViewModel bannerViewModel) {
    instance.bannerViewModel = bannerViewModel;
  }

  public static void injectMenuBannerViewModel(BandiIntro instance,
      MenuBannerViewModel menuBannerViewModel) {
    instance.menuBannerViewModel = menuBannerViewModel;
  }

  public static void injectBroadcastViewModel(BandiIntro instance,
      kr.obdafen.bandi.broadcast.BroadcastViewModel broadcastViewModel) {
    instance.broadcastViewModel = broadcastViewModel;
  }

  public static void injectAnalyticsService(BandiIntro instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectCreateActivityCountObservable(BandiIntro instance,
      Observable createActivityCountObservable) {
    instance.createActivityCountObservable = createActivityCountObservable;
  }

  public static void injectInvokeUriObserver(BandiIntro instance, Observer invokeUriObserver) {
    instance.invokeUriObserver = invokeUriObserver;
  }

  public static void injectPopupInfoListObserver(BandiIntro instance,
      Observer popupInfoListObserver) {
    instance.popupInfoListObserver = popupInfoListObserver;
  }

  public static void injectLoginObserver(BandiIntro instance, Observer loginObserver) {
    instance.loginObserver = loginObserver;
  }

  /**
   * Unlike the other setters, this one takes a Provider<Logger2.Tree>, matching the field's
   * provider type.
   */
  public static void injectLogger(BandiIntro instance, Provider<Logger2.Tree> logger) {
    instance.logger = logger;
  }

  /**
   * Writes only BandiIntro's own coreService; the inherited baseCoreService is set separately
   * through BaseWebActivity_MembersInjector.
   */
  public static void injectCoreService(BandiIntro instance, BandiRepository coreService) {
    instance.coreService = coreService;
  }

  /**
   * Writes only the own userInfoViewModel, leaving the inherited baseUserInfoViewModel untouched.
   */
  public static void injectUserInfoViewModel(BandiIntro instance,
      UserInfoViewModel userInfoViewModel) {
    instance.userInfoViewModel = userInfoViewModel;
  }
}
