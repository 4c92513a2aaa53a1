/*
 * Fills the injected fields of a SettingPage from ten providers. injectMembers first sets the
 * base-class analytics field through BaseDelegateEx_MembersInjector, then assigns each SettingPage
 * field through the matching static inject method. The providers are held from construction, and
 * each one's get() is called during every injectMembers call. The static inject methods write
 * fields directly, which requires those fields to be visible from this package.
 */
package kr.obdafen.bandi.setting;

import io.reactivex.Observable;

import io.reactivex.Observer;

import navigation.TopNavigationViewModel;

import common.NetworkUrl;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;
import kr.obdafen.bandi.widget.BaseDelegateEx_MembersInjector;

public final class SettingDelegateEx_MembersInjector implements MembersInjector<SettingPage> {
  /**
   * Supplies both the base-class analytics field and SettingPage's own analyticsService field.
   */
  private final Provider<AnalyticsService> analyticsServiceAndBaseAnalyticsServiceProvider;

  private final Provider<BandiRepository> coreServiceProvider;

  private final Provider<BroadcastViewModel> broadcastViewModelProvider;

  private final Provider<UserInfoViewModel> userInfoViewModelProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  private final Provider<NetworkUrl> networkUrlProvider;

  private final Provider<String> versionNameProvider;

  /**
   * Observer and Observable are raw RxJava types, so nothing here checks what they emit or accept.
   */
  private final Provider<Observer> invokeUriObserverProvider;

  private final Provider<TopNavigationViewModel> mTopNavigationViewModelProvider;

  private final Provider<Observable> invokeUriObservableProvider;

  /**
   * Only stores the providers; no get() call happens until injectMembers.
   */
  public SettingDelegateEx_MembersInjector(
      Provider<AnalyticsService> analyticsServiceAndBaseAnalyticsServiceProvider,
      Provider<BandiRepository> coreServiceProvider,
      Provider<BroadcastViewModel> broadcastViewModelProvider,
      Provider<UserInfoViewModel> userInfoViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider,
      Provider<NetworkUrl> networkUrlProvider,
      Provider<String> versionNameProvider,
      Provider<Observer> invokeUriObserverProvider,
      Provider<TopNavigationViewModel> mTopNavigationViewModelProvider,
      Provider<Observable> invokeUriObservableProvider) {
    this.analyticsServiceAndBaseAnalyticsServiceProvider = analyticsServiceAndBaseAnalyticsServiceProvider;
    this.coreServiceProvider = coreServiceProvider;
    this.broadcastViewModelProvider = broadcastViewModelProvider;
    this.userInfoViewModelProvider = userInfoViewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
    this.networkUrlProvider = networkUrlProvider;
    this.versionNameProvider = versionNameProvider;
    this.invokeUriObserverProvider = invokeUriObserverProvider;
    this.mTopNavigationViewModelProvider = mTopNavigationViewModelProvider;
    this.invokeUriObservableProvider = invokeUriObservableProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking its arguments in the same order.
   */
  public static MembersInjector<SettingPage> create(
      Provider<AnalyticsService> analyticsServiceAndBaseAnalyticsServiceProvider,
      Provider<BandiRepository> coreServiceProvider,
      Provider<BroadcastViewModel> broadcastViewModelProvider,
      Provider<UserInfoViewModel> userInfoViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider,
      Provider<NetworkUrl> networkUrlProvider,
      Provider<String> versionNameProvider,
      Provider<Observer> invokeUriObserverProvider,
      Provider<TopNavigationViewModel> mTopNavigationViewModelProvider,
      Provider<Observable> invokeUriObservableProvider) {
    return new SettingDelegateEx_MembersInjector(analyticsServiceAndBaseAnalyticsServiceProvider, coreServiceProvider, broadcastViewModelProvider, userInfoViewModelProvider, mainViewModelProvider, networkUrlProvider, versionNameProvider, invokeUriObserverProvider, mTopNavigationViewModelProvider, invokeUriObservableProvider);}

  @Override
  public void injectMembers(SettingPage instance) {
    // The base-class field is assigned first, then SettingPage's own fields.
    BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(instance, analyticsServiceAndBaseAnalyticsServiceProvider.get());
    injectCoreService(instance, coreServiceProvider.get());
    // This is a separate get() from the one two lines above, so with an unscoped provider this
    // field can hold a different AnalyticsService object than the base-class field.
    injectAnalyticsService(instance, analyticsServiceAndBaseAnalyticsServiceProvider.get());
    injectBroadcastViewModel(instance, broadcastViewModelProvider.get());
    injectUserInfoViewModel(instance, userInfoViewModelProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectNetworkUrl(instance, networkUrlProvider.get());
    injectVersionName(instance, versionNameProvider.get());
    injectInvokeUriObserver(instance, invokeUriObserverProvider.get());
    injectMTopNavigationViewModel(instance, mTopNavigationViewModelProvider.get());
    injectInvokeUriObservable(instance, invokeUriObservableProvider.get());
  }

  /**
   * Each static inject method only assigns its one field, so it can be called on its own to set
   * that dependency without touching the others.
   */
  public static void injectAnalyticsService(SettingPage instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectBroadcastViewModel(SettingPage instance,
      BroadcastViewModel broadcastViewModel) {
    instance.broadcastViewModel = broadcastViewModel;
  }

  public static void injectCoreService(SettingPage instance, BandiRepository coreService) {
    instance.coreService = coreService;
  }

  public static void injectMainViewModel(SettingPage instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }

  public static void injectUserInfoViewModel(SettingPage instance,
      UserInfoViewModel userInfoViewModel) {
    instance.userInfoViewModel = userInfoViewModel;
  }

  /**
   * Stores the provider's string as given; a null from the provider is stored unchanged.
   */
  public static void injectVersionName(SettingPage instance, String versionName) {
    instance.versionName = versionName;
  }

  public static void injectInvokeUriObservable(SettingPage instance, Observable invokeUriObservable)
  {
    instance.invokeUriObservable = invokeUriObservable;
  }

  public static void injectInvokeUriObserver(SettingPage instance, Observer invokeUriObserver) {
    instance.invokeUriObserver = invokeUriObserver;
  }

  public static void injectMTopNavigationViewModel(SettingPage instance,
      TopNavigationViewModel mTopNavigationViewModel) {
    instance.mTopNavigationViewModel = mTopNavigationViewModel;
  }

  public static void injectNetworkUrl(SettingPage instance, NetworkUrl networkUrl) {
    instance.networkUrl = networkUrl;
  }
}
