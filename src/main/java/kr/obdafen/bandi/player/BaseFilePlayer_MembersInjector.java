/*
 * Fills the injectable fields of a SourcePlayer from five providers that the constructor or create
 * stores. It has no setters of its own: injectMembers passes each value to the static setters of
 * BasePlayer_MembersInjector and BaseExoPlayer_MembersInjector, so SourcePlayer receives exactly
 * the fields those two write.
 */
package kr.obdafen.bandi.player;

import io.reactivex.Observable;
import io.reactivex.Observer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFilePlayer_MembersInjector implements MembersInjector<SourcePlayer> {

    private final Provider<Observable> noisyObservableProvider;
    private final Provider<Observer> playerDataObserverProvider;
    private final Provider<Observer> playerBleObserverProvider;
    private final Provider<Observer> playerVideoStateObserverProvider;
    private final Provider<Observable> playerViewObservableProvider;

    /**
     * The four BasePlayer fields are written first and playerViewObservable last, with one get()
     * per provider per call. These calls require a SourcePlayer to be accepted as both a
     * BasePlayer and an ExoPlayerAdapter. A provider that throws leaves the later fields unset.
     */
    @Override
    public void injectMembers(SourcePlayer sourcePlayer) {
        BasePlayer_MembersInjector.injectNoisyObservable(sourcePlayer, noisyObservableProvider.get());
        BasePlayer_MembersInjector.injectPlayerDataObserver(sourcePlayer, playerDataObserverProvider.get());
        BasePlayer_MembersInjector.injectPlayerBleObserver(sourcePlayer, playerBleObserverProvider.get());
        BasePlayer_MembersInjector.injectPlayerVideoStateObserver(sourcePlayer, playerVideoStateObserverProvider.get());
        BaseExoPlayer_MembersInjector.injectPlayerViewObservable(sourcePlayer, playerViewObservableProvider.get());
    }

    public BaseFilePlayer_MembersInjector(Provider<Observable> noisyObservableProvider, Provider<Observer> playerDataObserverProvider, Provider<Observer> playerBleObserverProvider, Provider<Observer> playerVideoStateObserverProvider, Provider<Observable> playerViewObservableProvider) {
        this.noisyObservableProvider = noisyObservableProvider;
        this.playerDataObserverProvider = playerDataObserverProvider;
        this.playerBleObserverProvider = playerBleObserverProvider;
        this.playerVideoStateObserverProvider = playerVideoStateObserverProvider;
        this.playerViewObservableProvider = playerViewObservableProvider;
    }

    /**
     * Static factory matching the constructor; it returns the MembersInjector interface, so
     * callers need not name this class.
     */
    public static MembersInjector<SourcePlayer> create(Provider<Observable> noisyObservableProvider, Provider<Observer> playerDataObserverProvider, Provider<Observer> playerBleObserverProvider, Provider<Observer> playerVideoStateObserverProvider, Provider<Observable> playerViewObservableProvider) {
        return new BaseFilePlayer_MembersInjector(noisyObservableProvider, playerDataObserverProvider, playerBleObserverProvider, playerVideoStateObserverProvider, playerViewObservableProvider);
    }
}
