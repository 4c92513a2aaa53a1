/*
 * Injects fields into AodStreamPlayer. It stores eight providers, and on each injectMembers call
 * it fetches one value from each and assigns it through the static helpers of the injectors for
 * the player's ancestor classes. The base player observers are set first, then the player-view
 * observable, then the user agents and HTTP client.
 */
package kr.obdafen.bandi.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class AodStreamPlayer_MembersInjector implements MembersInjector<AodStreamPlayer> {
  /**
   * Two Provider<Observable> fields, three Provider<Observer> fields and two Provider<String>
   * fields share types, so only their argument position tells them apart.
   */
  private final Provider<Observable> noisyObservableProvider;

  private final Provider<Observer> playerDataObserverProvider;

  private final Provider<Observer> playerBleObserverProvider;

  private final Provider<Observer> playerVideoStateObserverProvider;

  private final Provider<Observable> playerViewObservableProvider;

  private final Provider<String> userAgentProvider;

  private final Provider<String> tabletUserAgentProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AodStreamPlayer_MembersInjector(Provider<Observable> noisyObservableProvider,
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
   * Argument order must match the constructor exactly; swapping two same-typed providers, such as
   * the two user agents, still compiles but injects the wrong values.
   */
  public static MembersInjector<AodStreamPlayer> create(
      Provider<Observable> noisyObservableProvider,
      Provider<Observer> playerDataObserverProvider,
      Provider<Observer> playerBleObserverProvider,
      Provider<Observer> playerVideoStateObserverProvider,
      Provider<Observable> playerViewObservableProvider, Provider<String> userAgentProvider,
      Provider<String> tabletUserAgentProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new AodStreamPlayer_MembersInjector(noisyObservableProvider, playerDataObserverProvider, playerBleObserverProvider, playerVideoStateObserverProvider, playerViewObservableProvider, userAgentProvider, tabletUserAgentProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(AodStreamPlayer instance) {
    // Provider.get runs on every injection, so whether players share an object depends on how each
    // provider is scoped.
    BasePlayer_MembersInjector.injectNoisyObservable(instance, noisyObservableProvider.get());
    BasePlayer_MembersInjector.injectPlayerDataObserver(instance, playerDataObserverProvider.get());
    BasePlayer_MembersInjector.injectPlayerBleObserver(instance, playerBleObserverProvider.get());
    BasePlayer_MembersInjector.injectPlayerVideoStateObserver(instance, playerVideoStateObserverProvider.get());
    // The player-view observable and the HTTP settings are written through the BaseExoPlayer and
    // BaseExoHttpPlayer injectors; no member declared on AodStreamPlayer itself is injected here.
    BaseExoPlayer_MembersInjector.injectPlayerViewObservable(instance, playerViewObservableProvider.get());
    BaseExoHttpPlayer_MembersInjector.injectUserAgent(instance, userAgentProvider.get());
    BaseExoHttpPlayer_MembersInjector.injectTabletUserAgent(instance, tabletUserAgentProvider.get());
    BaseExoHttpPlayer_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
  }
}
