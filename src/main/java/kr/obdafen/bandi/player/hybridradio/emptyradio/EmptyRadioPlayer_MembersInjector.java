/*
 * Fills the four BasePlayer-level dependencies of an EmptyRadioPlayer. The constructor, or create,
 * stores one Provider per dependency. Each injectMembers call then pulls a value from every
 * Provider and passes it to the matching BasePlayer_MembersInjector setter. The untyped
 * injectMembers(Object) narrows to the typed overload by a cast.
 */
package kr.obdafen.bandi.player.hybridradio.emptyradio;

import io.reactivex.Observable;
import io.reactivex.Observer;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import kr.obdafen.bandi.player.BasePlayer_MembersInjector;

import emptyradio.EmptyRadioPlayer;

/**
 * Implements the raw MembersInjector type, so callers holding it see only injectMembers(Object).
 * create returns it as MembersInjector<EmptyRadioPlayer> through an unchecked conversion.
 */
public final class EmptyRadioPlayer_MembersInjector implements MembersInjector {
  private final Provider<Observable> noisyObservableProvider;

  private final Provider<Observer> playerDataObserverProvider;

  private final Provider<Observer> playerBleObserverProvider;

  private final Provider<Observer> playerVideoStateObserverProvider;

  public EmptyRadioPlayer_MembersInjector(Provider<Observable> noisyObservableProvider,
      Provider<Observer> playerDataObserverProvider, Provider<Observer> playerBleObserverProvider,
      Provider<Observer> playerVideoStateObserverProvider) {
    this.noisyObservableProvider = noisyObservableProvider;
    this.playerDataObserverProvider = playerDataObserverProvider;
    this.playerBleObserverProvider = playerBleObserverProvider;
    this.playerVideoStateObserverProvider = playerVideoStateObserverProvider;
  }

  public static MembersInjector<EmptyRadioPlayer> create(
      Provider<Observable> noisyObservableProvider,
      Provider<Observer> playerDataObserverProvider, Provider<Observer> playerBleObserverProvider,
      Provider<Observer> playerVideoStateObserverProvider) {
    return new EmptyRadioPlayer_MembersInjector(noisyObservableProvider, playerDataObserverProvider, playerBleObserverProvider, playerVideoStateObserverProvider);
  }

  /**
   * Checks the argument for null before the cast. A non-EmptyRadioPlayer argument throws
   * ClassCastException at the cast.
   */
  @Override
  public void injectMembers(Object o) {
    Objects.requireNonNull(o);
    injectMembers((EmptyRadioPlayer) o);
  }

  /**
   * Providers are asked once per call, in the order noisy observable, player data, BLE, video
   * state. So a Provider that builds new objects gives each injected instance its own.
   */
  public void injectMembers(EmptyRadioPlayer instance) {
    BasePlayer_MembersInjector.injectNoisyObservable(instance, noisyObservableProvider.get());
    BasePlayer_MembersInjector.injectPlayerDataObserver(instance, playerDataObserverProvider.get());
    BasePlayer_MembersInjector.injectPlayerBleObserver(instance, playerBleObserverProvider.get());
    BasePlayer_MembersInjector.injectPlayerVideoStateObserver(instance, playerVideoStateObserverProvider.get());
  }
}
