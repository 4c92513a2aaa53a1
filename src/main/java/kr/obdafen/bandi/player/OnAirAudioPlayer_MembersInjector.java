/*
 * Sets the eight injectable members of an OnAirAudioPlayer from providers captured at
 * construction. Nothing is fetched up front: each injectMembers call asks every provider for a
 * value and hands it to static setters on three other injector classes. It fills the observers and
 * an observable first, then the player view observable, then the user agent strings and the HTTP
 * client.
 */
package kr.obdafen.bandi.player;

import io.reactivex.Observable;
import io.reactivex.Observer;
import okhttp3.OkHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The providers use raw Observable and Observer types, so passing their values to the typed
 * setters needs these suppressed warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnAirAudioPlayer_MembersInjector implements MembersInjector<OnAirAudioPlayer> {
  private final Provider<Observable> noisyObservableProvider;

  private final Provider<Observer> playerDataObserverProvider;

  private final Provider<Observer> playerBleObserverProvider;

  private final Provider<Observer> playerVideoStateObserverProvider;

  private final Provider<Observable> playerViewObservableProvider;

  private final Provider<String> userAgentProvider;

  private final Provider<String> tabletUserAgentProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  // Providers are stored without checks; a null one fails only when injectMembers calls get on it.
  public OnAirAudioPlayer_MembersInjector(Provider<Observable> noisyObservableProvider,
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

  // Three Observer providers and two String providers share a type, so the compiler cannot catch
  // swapped arguments; the order must match the constructor's.
  public static MembersInjector<OnAirAudioPlayer> create(
      Provider<Observable> noisyObservableProvider,
      Provider<Observer> playerDataObserverProvider,
      Provider<Observer> playerBleObserverProvider,
      Provider<Observer> playerVideoStateObserverProvider,
      Provider<Observable> playerViewObservableProvider, Provider<String> userAgentProvider,
      Provider<String> tabletUserAgentProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new OnAirAudioPlayer_MembersInjector(noisyObservableProvider, playerDataObserverProvider, playerBleObserverProvider, playerVideoStateObserverProvider, playerViewObservableProvider, userAgentProvider, tabletUserAgentProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(OnAirAudioPlayer instance) {
    // Each get happens per injection, so two injected players receive whatever their providers
    // return at that moment, shared or fresh depending on how each provider is bound.
    BasePlayer_MembersInjector.injectNoisyObservable(instance, noisyObservableProvider.get());
    BasePlayer_MembersInjector.injectPlayerDataObserver(instance, playerDataObserverProvider.get());
    BasePlayer_MembersInjector.injectPlayerBleObserver(instance, playerBleObserverProvider.get());
    BasePlayer_MembersInjector.injectPlayerVideoStateObserver(instance, playerVideoStateObserverProvider.get());
    BaseExoPlayer_MembersInjector.injectPlayerViewObservable(instance, playerViewObservableProvider.get());
    // The two user agent strings and the HTTP client go through one injector class, after the
    // observer and view members are set.
    BaseExoHlsPlayer_MembersInjector.injectUserAgent(instance, userAgentProvider.get());
    BaseExoHlsPlayer_MembersInjector.injectTabletUserAgent(instance, tabletUserAgentProvider.get());
    BaseExoHlsPlayer_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
  }
}
