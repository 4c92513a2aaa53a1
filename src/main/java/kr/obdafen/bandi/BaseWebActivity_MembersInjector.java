/*
 * Fills seven fields of a BaseWebActivity from providers captured at construction. Each
 * injectMembers call asks every provider once and writes the result through a matching static
 * setter. The setters are public and static, and BandiIntro_MembersInjector calls all seven on a
 * BandiIntro before setting that class's own fields. Values are written in a fixed order with no
 * null checks.
 */
package kr.obdafen.bandi;

import io.reactivex.Observable;
import io.reactivex.Observer;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;

import webview.WebViewConsumer;

public final class BaseWebActivity_MembersInjector implements MembersInjector<BaseWebActivity> {
  private final Provider<BandiRepository> baseCoreServiceProvider;

  private final Provider<UserInfoViewModel> baseUserInfoViewModelProvider;

  private final Provider<WebViewConsumer> webViewConsumerProvider;

  private final Provider<MiniPlayerViewModel> baseMiniPlayerViewModelProvider;

  private final Provider<Observable> baseInvokeUriObservableProvider;

  private final Provider<Observable> basePlayerDataObservableProvider;

  private final Provider<Observer> baseLoginObserverProvider;

  /**
   * Providers are stored unchecked and matched by position. Two share the raw type
   * Provider<Observable>, so swapping them compiles but exchanges the two streams.
   */
  public BaseWebActivity_MembersInjector(
      Provider<BandiRepository> baseCoreServiceProvider,
      Provider<UserInfoViewModel> baseUserInfoViewModelProvider,
      Provider<WebViewConsumer> webViewConsumerProvider,
      Provider<MiniPlayerViewModel> baseMiniPlayerViewModelProvider,
      Provider<Observable> baseInvokeUriObservableProvider,
      Provider<Observable> basePlayerDataObservableProvider,
      Provider<Observer> baseLoginObserverProvider) {
    this.baseCoreServiceProvider = baseCoreServiceProvider;
    this.baseUserInfoViewModelProvider = baseUserInfoViewModelProvider;
    this.webViewConsumerProvider = webViewConsumerProvider;
    this.baseMiniPlayerViewModelProvider = baseMiniPlayerViewModelProvider;
    this.baseInvokeUriObservableProvider = baseInvokeUriObservableProvider;
    this.basePlayerDataObservableProvider = basePlayerDataObservableProvider;
    this.baseLoginObserverProvider = baseLoginObserverProvider;
  }

  public static MembersInjector<BaseWebActivity> create(
      Provider<BandiRepository> baseCoreServiceProvider,
      Provider<UserInfoViewModel> baseUserInfoViewModelProvider,
      Provider<WebViewConsumer> webViewConsumerProvider,
      Provider<MiniPlayerViewModel> baseMiniPlayerViewModelProvider,
      Provider<Observable> baseInvokeUriObservableProvider,
      Provider<Observable> basePlayerDataObservableProvider,
      Provider<Observer> baseLoginObserverProvider) {
    // Passes its seven arguments straight to the constructor in the same order.
    return new BaseWebActivity_MembersInjector(baseCoreServiceProvider, baseUserInfoViewModelProvider, webViewConsumerProvider, baseMiniPlayerViewModelProvider, baseInvokeUriObservableProvider, basePlayerDataObservableProvider, baseLoginObserverProvider);
  }

  @Override
  public void injectMembers(BaseWebActivity instance) {
    // If any get() throws, injection stops at that point. Fields after it keep whatever value they
    // held before, which is null if never set.
    injectBaseCoreService(instance, baseCoreServiceProvider.get());
    injectBaseUserInfoViewModel(instance, baseUserInfoViewModelProvider.get());
    injectWebViewConsumer(instance, webViewConsumerProvider.get());
    injectBaseMiniPlayerViewModel(instance, baseMiniPlayerViewModelProvider.get());
    injectBaseInvokeUriObservable(instance, baseInvokeUriObservableProvider.get());
    injectBasePlayerDataObservable(instance, basePlayerDataObservableProvider.get());
    injectBaseLoginObserver(instance, baseLoginObserverProvider.get());
  }

  /**
   * Writes the field directly, storing null if given null; the field must be visible from package
   * kr.obdafen.bandi.
   */
  public static void injectBaseCoreService(BaseWebActivity instance, BandiRepository baseCoreService) {
    instance.baseCoreService = baseCoreService;
  }

  public static void injectBaseUserInfoViewModel(BaseWebActivity instance,
      UserInfoViewModel baseUserInfoViewModel) {
    instance.baseUserInfoViewModel = baseUserInfoViewModel;
  }

  public static void injectWebViewConsumer(BaseWebActivity instance,
      WebViewConsumer webViewConsumer) {
    instance.webViewConsumer = webViewConsumer;
  }

  public static void injectBaseMiniPlayerViewModel(BaseWebActivity instance,
      MiniPlayerViewModel baseMiniPlayerViewModel) {
    instance.baseMiniPlayerViewModel = baseMiniPlayerViewModel;
  }

  /**
   * Takes a raw Observable, so any stream type is accepted here without a compile-time check on
   * its element type.
   */
  public static void injectBaseInvokeUriObservable(BaseWebActivity instance,
      Observable baseInvokeUriObservable) {
    instance.baseInvokeUriObservable = baseInvokeUriObservable;
  }

  public static void injectBasePlayerDataObservable(BaseWebActivity instance,
      Observable basePlayerDataObservable) {
    instance.basePlayerDataObservable = basePlayerDataObservable;
  }

  /**
   * Takes a raw Observer. BandiIntro_MembersInjector passes it the same provider it also uses for
   * BandiIntro's own loginObserver.
   */
  public static void injectBaseLoginObserver(BaseWebActivity instance, Observer baseLoginObserver) {
    instance.baseLoginObserver = baseLoginObserver;
  }
}
