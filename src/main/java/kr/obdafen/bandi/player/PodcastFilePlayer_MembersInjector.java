/*
 * Fills the injected fields of a PodcastFilePlayer by delegating to the static helpers of
 * BasePlayer_MembersInjector and BaseExoPlayer_MembersInjector. Those fields are declared in the
 * parent classes, so the parents' own helpers assign them. injectMembers takes one value from each
 * of its five providers per call.
 */
package kr.obdafen.bandi.player;

import io.reactivex.Observable;

import io.reactivex.Observer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injected observables and observers are raw types, hence the suppressed warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PodcastFilePlayer_MembersInjector implements MembersInjector<PodcastFilePlayer> {
  // The five providers map to the four BasePlayer fields and the one BaseExoPlayer field.
  private final Provider<Observable> noisyObservableProvider;

  private final Provider<Observer> playerDataObserverProvider;

  private final Provider<Observer> playerBleObserverProvider;

  private final Provider<Observer> playerVideoStateObserverProvider;

  private final Provider<Observable> playerViewObservableProvider;

  public PodcastFilePlayer_MembersInjector(Provider<Observable> noisyObservableProvider,
      Provider<Observer> playerDataObserverProvider,
      Provider<Observer> playerBleObserverProvider,
      Provider<Observer> playerVideoStateObserverProvider,
      Provider<Observable> playerViewObservableProvider) {
    this.noisyObservableProvider = noisyObservableProvider;
    this.playerDataObserverProvider = playerDataObserverProvider;
    this.playerBleObserverProvider = playerBleObserverProvider;
    this.playerVideoStateObserverProvider = playerVideoStateObserverProvider;
    this.playerViewObservableProvider = playerViewObservableProvider;
  }

  public static MembersInjector<PodcastFilePlayer> create(
      Provider<Observable> noisyObservableProvider,
      Provider<Observer> playerDataObserverProvider,
      Provider<Observer> playerBleObserverProvider,
      Provider<Observer> playerVideoStateObserverProvider,
      Provider<Observable> playerViewObservableProvider) {
    return new PodcastFilePlayer_MembersInjector(noisyObservableProvider, playerDataObserverProvider, playerBleObserverProvider, playerVideoStateObserverProvider, playerViewObservableProvider);
  }

  // Each provider's get() is called once per injection, and the results are assigned in the order
  // listed.
  @Override
  public void injectMembers(PodcastFilePlayer instance) {
    BasePlayer_MembersInjector.injectNoisyObservable(instance, noisyObservableProvider.get());
    BasePlayer_MembersInjector.injectPlayerDataObserver(instance, playerDataObserverProvider.get());
    BasePlayer_MembersInjector.injectPlayerBleObserver(instance, playerBleObserverProvider.get());
    BasePlayer_MembersInjector.injectPlayerVideoStateObserver(instance, playerVideoStateObserverProvider.get());
    // The view observable belongs to BaseExoPlayer, so its injector's helper assigns it.
    BaseExoPlayer_MembersInjector.injectPlayerViewObservable(instance, playerViewObservableProvider.get());
  }
}
