/*
 * Dagger members injector that fills the injected fields of a MainActivity, including the fields
 * it inherits from BaseWebActivity. The constructor and create only store 29 providers, and
 * nothing is resolved until injectMembers runs. injectMembers first fills the base-class fields
 * through BaseWebActivity_MembersInjector's static setters, then fills this class's own fields
 * through the static setters below, which write each field directly. Four providers each feed both
 * a base-class field and an activity field, so get() is called twice on each of them.
 */
package kr.obdafen.bandi.main;

import io.reactivex.Observable;
import io.reactivex.Observer;

import player.PlayerViewModel;

import common.NetworkUrl;

import webview.WebViewConsumer;

import applike.ActivityLike;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.BaseWebActivity_MembersInjector;
import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.banner.BannerViewModel;
import kr.obdafen.bandi.banner.MenuBannerViewModel;
import kr.obdafen.bandi.board.BoardPagingViewModel;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.caption.CaptionViewModel;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Feeds both the base class's core service and this activity's coreService; get() is called once
   * for each field.
   */
  private final Provider<BandiRepository> baseCoreServiceAndCoreServiceProvider;

  /**
   * Shared by the base user-info field and userInfoViewModel, with one get() per field.
   */
  private final Provider<UserInfoViewModel> baseUserInfoViewModelAndUserInfoViewModelProvider;

  private final Provider<WebViewConsumer> webViewConsumerProvider;

  /**
   * Shared by the base mini-player field and miniPlayerViewModel, with one get() per field.
   */
  private final Provider<MiniPlayerViewModel> baseMiniPlayerViewModelAndMiniPlayerViewModelProvider;

  /**
   * Shared by the base invoke-URI observable and invokeUriObservable, with one get() per field.
   */
  private final Provider<Observable> baseInvokeUriObservableAndInvokeUriObservableProvider;

  /**
   * Used only for the base-class player-data field.
   */
  private final Provider<Observable> basePlayerDataObservableProvider;

  private final Provider<Observer> baseLoginObserverProvider;

  /**
   * The provider itself is stored in the activity rather than a resolved value, so the activity
   * can call get() whenever it needs a logger.
   */
  private final Provider<logging.Logger2.Tree> loggerProvider;

  /**
   * Observable and Observer are used as raw types throughout, so their element types are not
   * checked when compiling, and the receiving code must cast each item.
   */
  private final Provider<Observable> connectivityObservableProvider;

  private final Provider<Observable> wireObservableProvider;

  private final Provider<BannerViewModel> bannerViewModelProvider;

  private final Provider<MenuBannerViewModel> menuBannerViewModelProvider;

  private final Provider<PlayerViewModel> videoViewModelProvider;

  private final Provider<Observer> playerViewObserverProvider;

  private final Provider<Observable> playerVideoStateObservableProvider;

  /**
   * Supplies a whole array at once; the activity receives whatever array reference the provider
   * returns.
   */
  private final Provider<ActivityLike[]> activityLikesProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  private final Provider<NetworkUrl> networkUrlProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * A plain String provider, so any String binding of the matching qualifier in the graph supplies
   * this value.
   */
  private final Provider<String> launchActivityClassNameProvider;

  private final Provider<Observer> popupInfoListObserverProvider;

  private final Provider<Observable> popupInfoListObservableProvider;

  private final Provider<BoardPagingViewModel> lightBoardViewModelProvider;

  private final Provider<BroadcastViewModel> broadcastViewModelProvider;

  private final Provider<CaptionViewModel> captionViewModelProvider;

  private final Provider<Observable> startActivityCountObservableProvider;

  private final Provider<Observer> invokeUriObserverProvider;

  private final Provider<Observer> askInvokeUriObserverProvider;

  private final Provider<Observable> askInvokeUriObservableProvider;

  /**
   * Only assigns the providers to fields, so construction cannot fail on a provider's value and
   * costs no object creation beyond the injector.
   */
  public MainActivity_MembersInjector(Provider<BandiRepository> baseCoreServiceAndCoreServiceProvider,
      Provider<UserInfoViewModel> baseUserInfoViewModelAndUserInfoViewModelProvider,
      Provider<WebViewConsumer> webViewConsumerProvider,
      Provider<MiniPlayerViewModel> baseMiniPlayerViewModelAndMiniPlayerViewModelProvider,
      Provider<Observable> baseInvokeUriObservableAndInvokeUriObservableProvider,
      Provider<Observable> basePlayerDataObservableProvider,
      Provider<Observer> baseLoginObserverProvider,
      Provider<logging.Logger2.Tree> loggerProvider,
      Provider<Observable> connectivityObservableProvider,
      Provider<Observable> wireObservableProvider, Provider<BannerViewModel> bannerViewModelProvider,
      Provider<MenuBannerViewModel> menuBannerViewModelProvider,
      Provider<PlayerViewModel> videoViewModelProvider,
      Provider<Observer> playerViewObserverProvider,
      Provider<Observable> playerVideoStateObservableProvider,
      Provider<ActivityLike[]> activityLikesProvider,
      Provider<MainViewModel> mainViewModelProvider, Provider<NetworkUrl> networkUrlProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<String> launchActivityClassNameProvider,
      Provider<Observer> popupInfoListObserverProvider,
      Provider<Observable> popupInfoListObservableProvider,
      Provider<BoardPagingViewModel> lightBoardViewModelProvider,
      Provider<BroadcastViewModel> broadcastViewModelProvider,
      Provider<CaptionViewModel> captionViewModelProvider,
      Provider<Observable> startActivityCountObservableProvider,
      Provider<Observer> invokeUriObserverProvider, Provider<Observer> askInvokeUriObserverProvider,
      Provider<Observable> askInvokeUriObservableProvider) {
    this.baseCoreServiceAndCoreServiceProvider = baseCoreServiceAndCoreServiceProvider;
    this.baseUserInfoViewModelAndUserInfoViewModelProvider = baseUserInfoViewModelAndUserInfoViewModelProvider;
    this.webViewConsumerProvider = webViewConsumerProvider;
    this.baseMiniPlayerViewModelAndMiniPlayerViewModelProvider = baseMiniPlayerViewModelAndMiniPlayerViewModelProvider;
    this.baseInvokeUriObservableAndInvokeUriObservableProvider = baseInvokeUriObservableAndInvokeUriObservableProvider;
    this.basePlayerDataObservableProvider = basePlayerDataObservableProvider;
    this.baseLoginObserverProvider = baseLoginObserverProvider;
    this.loggerProvider = loggerProvider;
    this.connectivityObservableProvider = connectivityObservableProvider;
    this.wireObservableProvider = wireObservableProvider;
    this.bannerViewModelProvider = bannerViewModelProvider;
    this.menuBannerViewModelProvider = menuBannerViewModelProvider;
    this.videoViewModelProvider = videoViewModelProvider;
    this.playerViewObserverProvider = playerViewObserverProvider;
    this.playerVideoStateObservableProvider = playerVideoStateObservableProvider;
    this.activityLikesProvider = activityLikesProvider;
    this.mainViewModelProvider = mainViewModelProvider;
    this.networkUrlProvider = networkUrlProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.launchActivityClassNameProvider = launchActivityClassNameProvider;
    this.popupInfoListObserverProvider = popupInfoListObserverProvider;
    this.popupInfoListObservableProvider = popupInfoListObservableProvider;
    this.lightBoardViewModelProvider = lightBoardViewModelProvider;
    this.broadcastViewModelProvider = broadcastViewModelProvider;
    this.captionViewModelProvider = captionViewModelProvider;
    this.startActivityCountObservableProvider = startActivityCountObservableProvider;
    this.invokeUriObserverProvider = invokeUriObserverProvider;
    this.askInvokeUriObserverProvider = askInvokeUriObserverProvider;
    this.askInvokeUriObservableProvider = askInvokeUriObservableProvider;
  }

  /**
   * Takes the same 29 parameters in the same order as the constructor. Many of them share the
   * types Provider<Observable> or Provider<Observer>, so a change in argument order would still
   * compile, and only the positions keep each stream tied to its field.
   */
  public static MembersInjector<MainActivity> create(
      Provider<BandiRepository> baseCoreServiceAndCoreServiceProvider,
      Provider<UserInfoViewModel> baseUserInfoViewModelAndUserInfoViewModelProvider,
      Provider<WebViewConsumer> webViewConsumerProvider,
      Provider<MiniPlayerViewModel> baseMiniPlayerViewModelAndMiniPlayerViewModelProvider,
      Provider<Observable> baseInvokeUriObservableAndInvokeUriObservableProvider,
      Provider<Observable> basePlayerDataObservableProvider,
      Provider<Observer> baseLoginObserverProvider, Provider<logging.Logger2.Tree> loggerProvider,
      Provider<Observable> connectivityObservableProvider,
      Provider<Observable> wireObservableProvider, Provider<BannerViewModel> bannerViewModelProvider,
      Provider<MenuBannerViewModel> menuBannerViewModelProvider,
      Provider<PlayerViewModel> videoViewModelProvider,
      Provider<Observer> playerViewObserverProvider,
      Provider<Observable> playerVideoStateObservableProvider,
      Provider<ActivityLike[]> activityLikesProvider,
      Provider<MainViewModel> mainViewModelProvider, Provider<NetworkUrl> networkUrlProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<String> launchActivityClassNameProvider,
      Provider<Observer> popupInfoListObserverProvider,
      Provider<Observable> popupInfoListObservableProvider,
      Provider<BoardPagingViewModel> lightBoardViewModelProvider,
      Provider<BroadcastViewModel> broadcastViewModelProvider,
      Provider<CaptionViewModel> captionViewModelProvider,
      Provider<Observable> startActivityCountObservableProvider,
      Provider<Observer> invokeUriObserverProvider, Provider<Observer> askInvokeUriObserverProvider,
      Provider<Observable> askInvokeUriObservableProvider) {
    return new MainActivity_MembersInjector(baseCoreServiceAndCoreServiceProvider, baseUserInfoViewModelAndUserInfoViewModelProvider, webViewConsumerProvider, baseMiniPlayerViewModelAndMiniPlayerViewModelProvider, baseInvokeUriObservableAndInvokeUriObservableProvider, basePlayerDataObservableProvider, baseLoginObserverProvider, loggerProvider, connectivityObservableProvider, wireObservableProvider, bannerViewModelProvider, menuBannerViewModelProvider, videoViewModelProvider, playerViewObserverProvider, playerVideoStateObservableProvider, activityLikesProvider, mainViewModelProvider, networkUrlProvider, analyticsServiceProvider, launchActivityClassNameProvider, popupInfoListObserverProvider, popupInfoListObservableProvider, lightBoardViewModelProvider, broadcastViewModelProvider, captionViewModelProvider, startActivityCountObservableProvider, invokeUriObserverProvider, askInvokeUriObserverProvider, askInvokeUriObservableProvider);
  }

  /**
   * Values are resolved one statement at a time, in the order written. If a provider throws, the
   * fields set earlier keep their new values and the later fields keep their old ones. Base-class
   * fields are always filled before the activity's own fields.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The base-class setters live in BaseWebActivity_MembersInjector, which keeps the inherited
    // fields' assignment in one place for every subclass that reuses it.
    BaseWebActivity_MembersInjector.injectBaseCoreService(instance, baseCoreServiceAndCoreServiceProvider.get());
    BaseWebActivity_MembersInjector.injectBaseUserInfoViewModel(instance, baseUserInfoViewModelAndUserInfoViewModelProvider.get());
    BaseWebActivity_MembersInjector.injectWebViewConsumer(instance, webViewConsumerProvider.get());
    BaseWebActivity_MembersInjector.injectBaseMiniPlayerViewModel(instance, baseMiniPlayerViewModelAndMiniPlayerViewModelProvider.get());
    BaseWebActivity_MembersInjector.injectBaseInvokeUriObservable(instance, baseInvokeUriObservableAndInvokeUriObservableProvider.get());
    BaseWebActivity_MembersInjector.injectBasePlayerDataObservable(instance, basePlayerDataObservableProvider.get());
    BaseWebActivity_MembersInjector.injectBaseLoginObserver(instance, baseLoginObserverProvider.get());
    // Passes the provider, not provider.get(), to match the Provider-typed parameter of
    // injectLogger.
    injectLogger(instance, loggerProvider);
    injectConnectivityObservable(instance, connectivityObservableProvider.get());
    injectWireObservable(instance, wireObservableProvider.get());
    // A second get() on the core-service provider. coreService refers to the same object as the
    // base-class field only if the provider returns one instance on each call, for example through
    // a scoped binding.
    injectCoreService(instance, baseCoreServiceAndCoreServiceProvider.get());
    injectBannerViewModel(instance, bannerViewModelProvider.get());
    injectMenuBannerViewModel(instance, menuBannerViewModelProvider.get());
    // Same double resolution as the core service: miniPlayerViewModel matches the base field only
    // if the provider returns the same instance on each call.
    injectMiniPlayerViewModel(instance, baseMiniPlayerViewModelAndMiniPlayerViewModelProvider.get());
    injectVideoViewModel(instance, videoViewModelProvider.get());
    injectPlayerViewObserver(instance, playerViewObserverProvider.get());
    injectPlayerVideoStateObservable(instance, playerVideoStateObservableProvider.get());
    // The second get() on the shared user-info provider; the same scoping rule decides whether
    // both fields point at one view model.
    injectUserInfoViewModel(instance, baseUserInfoViewModelAndUserInfoViewModelProvider.get());
    // Stores the array exactly as the provider returns it, with no copy and no check for null or
    // empty.
    injectActivityLikes(instance, activityLikesProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectNetworkUrl(instance, networkUrlProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectLaunchActivityClassName(instance, launchActivityClassNameProvider.get());
    injectPopupInfoListObserver(instance, popupInfoListObserverProvider.get());
    injectPopupInfoListObservable(instance, popupInfoListObservableProvider.get());
    injectLightBoardViewModel(instance, lightBoardViewModelProvider.get());
    injectBroadcastViewModel(instance, broadcastViewModelProvider.get());
    injectCaptionViewModel(instance, captionViewModelProvider.get());
    injectStartActivityCountObservable(instance, startActivityCountObservableProvider.get());
    injectInvokeUriObserver(instance, invokeUriObserverProvider.get());
    // The fourth shared provider, resolved again here after the invoke-URI observer has been set.
    injectInvokeUriObservable(instance, baseInvokeUriObservableAndInvokeUriObservableProvider.get());
    // The ask-invoke-URI pair has its own providers, separate from the invoke-URI pair above.
    injectAskInvokeUriObserver(instance, askInvokeUriObserverProvider.get());
    injectAskInvokeUriObservable(instance, askInvokeUriObservableProvider.get());
  }

  /**
   * Unlike the other setters, this one takes a Provider, so code that calls it by hand must pass a
   * provider and not a logger instance.
   */
  public static void injectLogger(MainActivity instance,
      Provider<logging.Logger2.Tree> logger) {
    instance.logger = logger;
  }

  /**
   * Each setter from here on is public and static, so code other than injectMembers can reset a
   * single field without running the full injection.
   */
  public static void injectConnectivityObservable(MainActivity instance,
      Observable connectivityObservable) {
    instance.connectivityObservable = connectivityObservable;
  }

  public static void injectWireObservable(MainActivity instance,
      Observable wireObservable) {
    instance.wireObservable = wireObservable;
  }

  /**
   * Writes only the activity's own coreService; the base-class core-service field is set
   * separately through BaseWebActivity_MembersInjector.
   */
  public static void injectCoreService(MainActivity instance, BandiRepository coreService) {
    instance.coreService = coreService;
  }

  public static void injectBannerViewModel(MainActivity instance,
      BannerViewModel bannerViewModel) {
    instance.bannerViewModel = bannerViewModel;
  }

  public static void injectMenuBannerViewModel(MainActivity instance,
      MenuBannerViewModel menuBannerViewModel) {
    instance.menuBannerViewModel = menuBannerViewModel;
  }

  /**
   * Sets only the activity's own mini-player field, not the inherited one.
   */
  public static void injectMiniPlayerViewModel(MainActivity instance,
      MiniPlayerViewModel miniPlayerViewModel) {
    instance.miniPlayerViewModel = miniPlayerViewModel;
  }

  public static void injectVideoViewModel(MainActivity instance,
      PlayerViewModel videoViewModel) {
    instance.videoViewModel = videoViewModel;
  }

  public static void injectPlayerViewObserver(MainActivity instance,
      Observer playerViewObserver) {
    instance.playerViewObserver = playerViewObserver;
  }

  public static void injectPlayerVideoStateObservable(MainActivity instance,
      Observable playerVideoStateObservable) {
    instance.playerVideoStateObservable = playerVideoStateObservable;
  }

  /**
   * Sets only the activity's own user-info field, not the inherited one.
   */
  public static void injectUserInfoViewModel(MainActivity instance,
      UserInfoViewModel userInfoViewModel) {
    instance.userInfoViewModel = userInfoViewModel;
  }

  /**
   * Java array assignment stores the reference, so later changes to the provider's array are seen
   * by the activity.
   */
  public static void injectActivityLikes(MainActivity instance,
      ActivityLike[] activityLikes) {
    instance.activityLikes = activityLikes;
  }

  public static void injectMainViewModel(MainActivity instance,
      MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }

  public static void injectNetworkUrl(MainActivity instance, NetworkUrl networkUrl) {
    instance.networkUrl = networkUrl;
  }

  public static void injectAnalyticsService(MainActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  /**
   * The value is stored exactly as given, with no check for null or empty strings.
   */
  public static void injectLaunchActivityClassName(MainActivity instance,
      String launchActivityClassName) {
    instance.launchActivityClassName = launchActivityClassName;
  }

  public static void injectPopupInfoListObserver(MainActivity instance,
      Observer popupInfoListObserver) {
    instance.popupInfoListObserver = popupInfoListObserver;
  }

  public static void injectPopupInfoListObservable(MainActivity instance,
      Observable popupInfoListObservable) {
    instance.popupInfoListObservable = popupInfoListObservable;
  }

  public static void injectLightBoardViewModel(MainActivity instance,
      BoardPagingViewModel lightBoardViewModel) {
    instance.lightBoardViewModel = lightBoardViewModel;
  }

  public static void injectBroadcastViewModel(MainActivity instance,
      BroadcastViewModel broadcastViewModel) {
    instance.broadcastViewModel = broadcastViewModel;
  }

  public static void injectCaptionViewModel(MainActivity instance,
      CaptionViewModel captionViewModel) {
    instance.captionViewModel = captionViewModel;
  }

  /**
   * The activity gets the start-activity-count observable from its own provider, separate from the
   * provider that MainViewModel's injector uses.
   */
  public static void injectStartActivityCountObservable(MainActivity instance,
      Observable startActivityCountObservable) {
    instance.startActivityCountObservable = startActivityCountObservable;
  }

  public static void injectInvokeUriObserver(MainActivity instance,
      Observer invokeUriObserver) {
    instance.invokeUriObserver = invokeUriObserver;
  }

  /**
   * Sets only the activity's own invoke-URI observable; the base-class copy is filled by
   * BaseWebActivity_MembersInjector from the same provider.
   */
  public static void injectInvokeUriObservable(MainActivity instance,
      Observable invokeUriObservable) {
    instance.invokeUriObservable = invokeUriObservable;
  }

  public static void injectAskInvokeUriObserver(MainActivity instance,
      Observer askInvokeUriObserver) {
    instance.askInvokeUriObserver = askInvokeUriObserver;
  }

  /**
   * The final field in the injection order, written after every other field has been set.
   */
  public static void injectAskInvokeUriObservable(MainActivity instance,
      Observable askInvokeUriObservable) {
    instance.askInvokeUriObservable = askInvokeUriObservable;
  }
}
