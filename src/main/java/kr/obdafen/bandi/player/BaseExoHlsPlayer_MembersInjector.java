/*
 * Injects fields into BaseDashPlayer. It holds eight providers, and on each injectMembers call it
 * fetches one value from each. The observer and player-view fields are set through ancestor
 * injectors, while the user agents and HTTP client go through this class's own static setters.
 * Those setters assign fields directly on the BaseDashPlayer instance, so other code in the
 * package can call them without an injector.
 */
package kr.obdafen.bandi.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Typed on BaseDashPlayer, so only that class and its subclasses can be passed to injectMembers.
 */
public final class BaseExoHlsPlayer_MembersInjector implements MembersInjector<BaseDashPlayer> {
  private final Provider<Observable> noisyObservableProvider;

  private final Provider<Observer> playerDataObserverProvider;

  private final Provider<Observer> playerBleObserverProvider;

  private final Provider<Observer> playerVideoStateObserverProvider;

  private final Provider<Observable> playerViewObservableProvider;

  /**
   * The two Provider<String> fields are told apart only by their position in the constructor and
   * in create.
   */
  private final Provider<String> userAgentProvider;

  private final Provider<String> tabletUserAgentProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public BaseExoHlsPlayer_MembersInjector(Provider<Observable> noisyObservableProvider,
      Provider<Observer> playerDataObserverProvider,
      Provider<Observer> playerBleObserverProvider,
      Provider<Observer> playerVideoStateObserverProvider,
      Provider<Observable> playerViewObservableProvider, Provider<String> userAgentProvider,
      Provider<String> tabletUserAgentProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.noisyObservableProvider = noisyObservableProvider;
    this.playerDataObserverProvider = playerDataObserverProvider;
    this.playerBleObserverProvider = playerBleObserverProvider;
    this.playerVideoStateObserverProvider = playerVideoStateObserverProvider;
    this.playerViewObservableProvider = playerViewObservableProvider;
    this.userAgentProvider = userAgentProvider;
    this.tabletUserAgentProvider = tabletUserAgentProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface; the arguments must follow the
   * constructor's order.
   */
  public static MembersInjector<BaseDashPlayer> create(
      Provider<Observable> noisyObservableProvider,
      Provider<Observer> playerDataObserverProvider,
      Provider<Observer> playerBleObserverProvider,
      Provider<Observer> playerVideoStateObserverProvider,
      Provider<Observable> playerViewObservableProvider, Provider<String> userAgentProvider,
      Provider<String> tabletUserAgentProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new BaseExoHlsPlayer_MembersInjector(noisyObservableProvider, playerDataObserverProvider, playerBleObserverProvider, playerVideoStateObserverProvider, playerViewObservableProvider, userAgentProvider, tabletUserAgentProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(BaseDashPlayer instance) {
    // Each get call runs once per injection, and the provider decides whether it returns a fresh
    // or a shared object.
    BasePlayer_MembersInjector.injectNoisyObservable(instance, noisyObservableProvider.get());
    BasePlayer_MembersInjector.injectPlayerDataObserver(instance, playerDataObserverProvider.get());
    BasePlayer_MembersInjector.injectPlayerBleObserver(instance, playerBleObserverProvider.get());
    BasePlayer_MembersInjector.injectPlayerVideoStateObserver(instance, playerVideoStateObserverProvider.get());
    BaseExoPlayer_MembersInjector.injectPlayerViewObservable(instance, playerViewObservableProvider.get());
    // These three go through this class's own setters rather than BaseExoHttpPlayer's, writing the
    // userAgent, tabletUserAgent and okHttpClient fields reached through BaseDashPlayer.
    injectUserAgent(instance, userAgentProvider.get());
    injectTabletUserAgent(instance, tabletUserAgentProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  /**
   * A plain field assignment with no null check; a null from the provider is stored as is.
   */
  public static void injectTabletUserAgent(BaseDashPlayer instance, String tabletUserAgent) {
    instance.tabletUserAgent = tabletUserAgent;
  }

  public static void injectUserAgent(BaseDashPlayer instance, String userAgent) {
    instance.userAgent = userAgent;
  }

  public static void injectOkHttpClient(BaseDashPlayer instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
