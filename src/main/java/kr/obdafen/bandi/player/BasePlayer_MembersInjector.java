/*
 * Holds the four field setters shared by every player injector in this package, and also injects a
 * plain BasePlayer. Each static inject method writes one field and accepts any BasePlayer, which
 * lets the subtype injectors reuse them. injectMembers calls them with one value from each stored
 * provider.
 */
package kr.obdafen.bandi.player;

import io.reactivex.Observable;
import io.reactivex.Observer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePlayer_MembersInjector implements MembersInjector<BasePlayer> {

    private final Provider<Observable> noisyObservableProvider;
    private final Provider<Observer> playerDataObserverProvider;
    private final Provider<Observer> playerBleObserverProvider;
    private final Provider<Observer> playerVideoStateObserverProvider;

    /**
     * Each provider's get() runs once per call, in the order noisy observable, data observer, BLE
     * observer, video state observer. An exception from a provider stops the sequence, and the
     * fields written before it stay set.
     */
    @Override
    public void injectMembers(BasePlayer basePlayer) {
        injectNoisyObservable(basePlayer, noisyObservableProvider.get());
        injectPlayerDataObserver(basePlayer, playerDataObserverProvider.get());
        injectPlayerBleObserver(basePlayer, playerBleObserverProvider.get());
        injectPlayerVideoStateObserver(basePlayer, playerVideoStateObserverProvider.get());
    }

    public BasePlayer_MembersInjector(Provider<Observable> noisyObservableProvider, Provider<Observer> playerDataObserverProvider, Provider<Observer> playerBleObserverProvider, Provider<Observer> playerVideoStateObserverProvider) {
        this.noisyObservableProvider = noisyObservableProvider;
        this.playerDataObserverProvider = playerDataObserverProvider;
        this.playerBleObserverProvider = playerBleObserverProvider;
        this.playerVideoStateObserverProvider = playerVideoStateObserverProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<BasePlayer> create(Provider<Observable> noisyObservableProvider, Provider<Observer> playerDataObserverProvider, Provider<Observer> playerBleObserverProvider, Provider<Observer> playerVideoStateObserverProvider) {
        return new BasePlayer_MembersInjector(noisyObservableProvider, playerDataObserverProvider, playerBleObserverProvider, playerVideoStateObserverProvider);
    }

    /**
     * Writes the field directly with no check, so a null from a provider is stored as null; the
     * three setters below follow the same rule.
     */
    public static void injectNoisyObservable(BasePlayer instance, Observable noisyObservable) {
        instance.noisyObservable = noisyObservable;
    }

    public static void injectPlayerDataObserver(BasePlayer instance, Observer playerDataObserver) {
        instance.playerDataObserver = playerDataObserver;
    }

    public static void injectPlayerBleObserver(BasePlayer instance, Observer playerBleObserver) {
        instance.playerBleObserver = playerBleObserver;
    }

    public static void injectPlayerVideoStateObserver(BasePlayer instance, Observer playerVideoStateObserver) {
        instance.playerVideoStateObserver = playerVideoStateObserver;
    }
}
