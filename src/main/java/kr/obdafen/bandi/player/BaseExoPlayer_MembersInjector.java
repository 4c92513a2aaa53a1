/*
 * Fills the injectable fields of an ExoPlayerAdapter from five providers held since construction.
 * injectMembers hands the four inherited fields to BasePlayer_MembersInjector and sets the view
 * observable itself through the static injectPlayerViewObservable. Other injectors in this package
 * also call that setter for their own player types.
 */
package kr.obdafen.bandi.player;

import io.reactivex.Observable;
import io.reactivex.Observer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseExoPlayer_MembersInjector implements MembersInjector<ExoPlayerAdapter> {

    private final Provider<Observable> noisyObservableProvider;
    private final Provider<Observer> playerDataObserverProvider;
    private final Provider<Observer> playerBleObserverProvider;
    private final Provider<Observer> playerVideoStateObserverProvider;
    private final Provider<Observable> playerViewObservableProvider;

    /**
     * Follows the class hierarchy: the four BasePlayer fields first, then playerViewObservable,
     * with each provider queried once per call. Passing the instance to BasePlayer_MembersInjector
     * requires ExoPlayerAdapter to be a BasePlayer.
     */
    @Override
    public void injectMembers(ExoPlayerAdapter exoPlayerAdapter) {
        BasePlayer_MembersInjector.injectNoisyObservable(exoPlayerAdapter, noisyObservableProvider.get());
        BasePlayer_MembersInjector.injectPlayerDataObserver(exoPlayerAdapter, playerDataObserverProvider.get());
        BasePlayer_MembersInjector.injectPlayerBleObserver(exoPlayerAdapter, playerBleObserverProvider.get());
        BasePlayer_MembersInjector.injectPlayerVideoStateObserver(exoPlayerAdapter, playerVideoStateObserverProvider.get());
        injectPlayerViewObservable(exoPlayerAdapter, playerViewObservableProvider.get());
    }

    public BaseExoPlayer_MembersInjector(Provider<Observable> noisyObservableProvider, Provider<Observer> playerDataObserverProvider, Provider<Observer> playerBleObserverProvider, Provider<Observer> playerVideoStateObserverProvider, Provider<Observable> playerViewObservableProvider) {
        this.noisyObservableProvider = noisyObservableProvider;
        this.playerDataObserverProvider = playerDataObserverProvider;
        this.playerBleObserverProvider = playerBleObserverProvider;
        this.playerVideoStateObserverProvider = playerVideoStateObserverProvider;
        this.playerViewObservableProvider = playerViewObservableProvider;
    }

    public static MembersInjector<ExoPlayerAdapter> create(Provider<Observable> noisyObservableProvider, Provider<Observer> playerDataObserverProvider, Provider<Observer> playerBleObserverProvider, Provider<Observer> playerVideoStateObserverProvider, Provider<Observable> playerViewObservableProvider) {
        return new BaseExoPlayer_MembersInjector(noisyObservableProvider, playerDataObserverProvider, playerBleObserverProvider, playerVideoStateObserverProvider, playerViewObservableProvider);
    }

    /**
     * BaseExoHttpPlayer_MembersInjector and BaseFilePlayer_MembersInjector call this with their
     * own player types, so any type they pass must be usable as an ExoPlayerAdapter. The value is
     * stored as given.
     */
    public static void injectPlayerViewObservable(ExoPlayerAdapter instance, Observable playerViewObservable) {
        instance.playerViewObservable = playerViewObservable;
    }
}
