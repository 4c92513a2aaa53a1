/*
 * Fills the four BasePlayer fields of an EmptyPlayer from providers that the constructor or create
 * stores: the noisy observable and the data, BLE and video state observers. All writes go through
 * the static setters of BasePlayer_MembersInjector, because this injector sets no EmptyPlayer
 * field of its own.
 */
package kr.obdafen.bandi.player;

import io.reactivex.Observable;
import io.reactivex.Observer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyPlayer_MembersInjector implements MembersInjector<EmptyPlayer> {

    private final Provider<Observable> noisyObservableProvider;
    private final Provider<Observer> playerDataObserverProvider;
    private final Provider<Observer> playerBleObserverProvider;
    private final Provider<Observer> playerVideoStateObserverProvider;

    /**
     * Makes one get() per provider per call, in a fixed order; a provider that throws leaves the
     * later fields unset. The calls require EmptyPlayer to be a BasePlayer, which its declaration
     * confirms.
     */
    @Override
    public void injectMembers(EmptyPlayer emptyPlayer) {
        BasePlayer_MembersInjector.injectNoisyObservable(emptyPlayer, noisyObservableProvider.get());
        BasePlayer_MembersInjector.injectPlayerDataObserver(emptyPlayer, playerDataObserverProvider.get());
        BasePlayer_MembersInjector.injectPlayerBleObserver(emptyPlayer, playerBleObserverProvider.get());
        BasePlayer_MembersInjector.injectPlayerVideoStateObserver(emptyPlayer, playerVideoStateObserverProvider.get());
    }

    public EmptyPlayer_MembersInjector(Provider<Observable> noisyObservableProvider, Provider<Observer> playerDataObserverProvider, Provider<Observer> playerBleObserverProvider, Provider<Observer> playerVideoStateObserverProvider) {
        this.noisyObservableProvider = noisyObservableProvider;
        this.playerDataObserverProvider = playerDataObserverProvider;
        this.playerBleObserverProvider = playerBleObserverProvider;
        this.playerVideoStateObserverProvider = playerVideoStateObserverProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<EmptyPlayer> create(Provider<Observable> noisyObservableProvider, Provider<Observer> playerDataObserverProvider, Provider<Observer> playerBleObserverProvider, Provider<Observer> playerVideoStateObserverProvider) {
        return new EmptyPlayer_MembersInjector(noisyObservableProvider, playerDataObserverProvider, playerBleObserverProvider, playerVideoStateObserverProvider);
    }
}
