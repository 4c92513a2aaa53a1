/*
 * Fills the four BasePlayer-level dependencies of a PilotFmPlayer. Stored Providers for the noisy
 * observable and for the data, BLE and video-state observers are each read on every injectMembers
 * call. The values go to the BasePlayer_MembersInjector setters, so only fields at that base level
 * are set here.
 */
package kr.obdafen.bandi.player.hybridradio.pilotfmradio;

import app.radio.PilotFmPlayer;

import io.reactivex.Observable;
import io.reactivex.Observer;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.player.BasePlayer_MembersInjector;

public final class PilotFmPlayer_MembersInjector implements MembersInjector<PilotFmPlayer> {
  private final Provider<Observable> noisyObservableProvider;

  private final Provider<Observer> playerDataObserverProvider;

  private final Provider<Observer> playerBleObserverProvider;

  private final Provider<Observer> playerVideoStateObserverProvider;

  public PilotFmPlayer_MembersInjector(Provider<Observable> noisyObservableProvider,
      Provider<Observer> playerDataObserverProvider, Provider<Observer> playerBleObserverProvider,
      Provider<Observer> playerVideoStateObserverProvider) {
    this.noisyObservableProvider = noisyObservableProvider;
    this.playerDataObserverProvider = playerDataObserverProvider;
    this.playerBleObserverProvider = playerBleObserverProvider;
    this.playerVideoStateObserverProvider = playerVideoStateObserverProvider;
  }

  /**
   * Static entry point that builds the same object as the public constructor.
   */
  public static MembersInjector<PilotFmPlayer> create(
      Provider<Observable> noisyObservableProvider,
      Provider<Observer> playerDataObserverProvider, Provider<Observer> playerBleObserverProvider,
      Provider<Observer> playerVideoStateObserverProvider) {
    return new PilotFmPlayer_MembersInjector(noisyObservableProvider, playerDataObserverProvider, playerBleObserverProvider, playerVideoStateObserverProvider);
  }

  @Override
  public void injectMembers(PilotFmPlayer instance) {
    BasePlayer_MembersInjector.injectNoisyObservable(instance, noisyObservableProvider.get());
    BasePlayer_MembersInjector.injectPlayerDataObserver(instance, playerDataObserverProvider.get());
    BasePlayer_MembersInjector.injectPlayerBleObserver(instance, playerBleObserverProvider.get());
    BasePlayer_MembersInjector.injectPlayerVideoStateObserver(instance, playerVideoStateObserverProvider.get());
  }
}
