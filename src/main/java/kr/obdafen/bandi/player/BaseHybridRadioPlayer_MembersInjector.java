/*
 * Fills the four BasePlayer fields of a RadioPlayer from providers stored at construction: the
 * noisy observable and the data, BLE and video state observers. Every write goes through the
 * static setters of BasePlayer_MembersInjector. Unlike the ExoPlayerAdapter injectors in this
 * package, it sets no view observable, user agent or HTTP client fields.
 */
package kr.obdafen.bandi.player;

import io.reactivex.Observable;
import io.reactivex.Observer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseHybridRadioPlayer_MembersInjector implements MembersInjector<RadioPlayer> {

    private final Provider<Observable> noisyObservableProvider;
    private final Provider<Observer> playerDataObserverProvider;
    private final Provider<Observer> playerBleObserverProvider;
    private final Provider<Observer> playerVideoStateObserverProvider;

    /**
     * Calls each provider's get() once per invocation and writes the results in a fixed order.
     * Passing the parameter to BasePlayer_MembersInjector requires RadioPlayer to be a BasePlayer.
     */
    @Override
    public void injectMembers(RadioPlayer baseHybridRadioPlayer) {
        BasePlayer_MembersInjector.injectNoisyObservable(baseHybridRadioPlayer, noisyObservableProvider.get());
        BasePlayer_MembersInjector.injectPlayerDataObserver(baseHybridRadioPlayer, playerDataObserverProvider.get());
        BasePlayer_MembersInjector.injectPlayerBleObserver(baseHybridRadioPlayer, playerBleObserverProvider.get());
        BasePlayer_MembersInjector.injectPlayerVideoStateObserver(baseHybridRadioPlayer, playerVideoStateObserverProvider.get());
    }

    public BaseHybridRadioPlayer_MembersInjector(Provider<Observable> noisyObservableProvider, Provider<Observer> playerDataObserverProvider, Provider<Observer> playerBleObserverProvider, Provider<Observer> playerVideoStateObserverProvider) {
        this.noisyObservableProvider = noisyObservableProvider;
        this.playerDataObserverProvider = playerDataObserverProvider;
        this.playerBleObserverProvider = playerBleObserverProvider;
        this.playerVideoStateObserverProvider = playerVideoStateObserverProvider;
    }

    /**
     * Static factory equivalent to the constructor, returning the MembersInjector interface.
     */
    public static MembersInjector<RadioPlayer> create(Provider<Observable> noisyObservableProvider, Provider<Observer> playerDataObserverProvider, Provider<Observer> playerBleObserverProvider, Provider<Observer> playerVideoStateObserverProvider) {
        return new BaseHybridRadioPlayer_MembersInjector(noisyObservableProvider, playerDataObserverProvider, playerBleObserverProvider, playerVideoStateObserverProvider);
    }
}
