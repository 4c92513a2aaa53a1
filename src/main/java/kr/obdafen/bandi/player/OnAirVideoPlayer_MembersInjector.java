/*
 * Sets the eight injectable members of an OnAirVideoPlayer from providers captured at
 * construction. Values are not fetched in advance: each injectMembers call requests one from every
 * provider and passes it to static setters on three other injector classes. The observers and
 * noisy observable are set first, then the player view observable, and last the user agent strings
 * and the HTTP client.
 */
package kr.obdafen.bandi.player;

import io.reactivex.Observable;
import io.reactivex.Observer;
import okhttp3.OkHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Raw Observable and Observer provider types make the setter calls unchecked, which is why these
 * warnings are suppressed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnAirVideoPlayer_MembersInjector implements MembersInjector<OnAirVideoPlayer> {
  private final Provider<Observable> noisyObservableProvider;

  private final Provider<Observer> playerDataObserverProvider;

  private final Provider<Observer> playerBleObserverProvider;

  private final Provider<Observer> playerVideoStateObserverProvider;

  private final Provider<Observable> playerViewObservableProvider;

  private final Provider<String> userAgentProvider;

  private final Provider<String> tabletUserAgentProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  // No provider is checked here; a null one surfaces only when injectMembers calls get on it.
  public OnAirVideoPlayer_MembersInjector(Provider<Observable> noisyObservableProvider,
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

  // Several providers share a type (three Observer, two String), so arguments passed in the wrong
  // order still compile; keep them aligned with the constructor.
  public static MembersInjector<OnAirVideoPlayer> create(
      Provider<Observable> noisyObservableProvider,
      Provider<Observer> playerDataObserverProvider,
      Provider<Observer> playerBleObserverProvider,
      Provider<Observer> playerVideoStateObserverProvider,
      Provider<Observable> playerViewObservableProvider, Provider<String> userAgentProvider,
      Provider<String> tabletUserAgentProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new OnAirVideoPlayer_MembersInjector(noisyObservableProvider, playerDataObserverProvider, playerBleObserverProvider, playerVideoStateObserverProvider, playerViewObservableProvider, userAgentProvider, tabletUserAgentProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(OnAirVideoPlayer instance) {
    // get is called on every injection, so what each player receives depends on how that provider
    // is bound, not on anything cached in this class.
    BasePlayer_MembersInjector.injectNoisyObservable(instance, noisyObservableProvider.get());
    BasePlayer_MembersInjector.injectPlayerDataObserver(instance, playerDataObserverProvider.get());
    BasePlayer_MembersInjector.injectPlayerBleObserver(instance, playerBleObserverProvider.get());
    BasePlayer_MembersInjector.injectPlayerVideoStateObserver(instance, playerVideoStateObserverProvider.get());
    BaseExoPlayer_MembersInjector.injectPlayerViewObservable(instance, playerViewObservableProvider.get());
    // User agent, tablet user agent and HTTP client are set through one injector class, after the
    // view observable.
    BaseExoHlsPlayer_MembersInjector.injectUserAgent(instance, userAgentProvider.get());
    BaseExoHlsPlayer_MembersInjector.injectTabletUserAgent(instance, tabletUserAgentProvider.get());
    BaseExoHlsPlayer_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
  }
}
