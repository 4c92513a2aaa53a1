/*
 * Holds one subject per player stream and one PlayerHolder, and offers each stream to the
 * dependency graph twice. The subject itself is offered as an Observer for code that pushes
 * values. A hide() wrapper is offered as an Observable for code that subscribes. Because hide()
 * drops the Subject type, readers cannot cast back and emit. Every provide call returns the same
 * field, so writers and readers meet on one stream only when both come from the same module
 * instance. Connectivity, noisy and wire streams are keyed by BridgeAction, and the player streams
 * by PlayerObserverType.
 */
package kr.obdafen.bandi.player.di.player;

import io.reactivex.Observable;
import io.reactivex.Observer;

import app.bridge.BridgeAction;

import io.reactivex.subjects.Subject;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import androidx.annotation.NonNull;

import dagger.Provides;

import java.lang.ref.WeakReference;

import kr.obdafen.bandi.base.di.annotation.ObservableQualifier;
import kr.obdafen.bandi.base.di.annotation.ObserverQualifier;
import kr.obdafen.bandi.player.PlayerHolder;
import kr.obdafen.bandi.player.PlayerRenderInfo;
import kr.obdafen.bandi.player.di.annotation.PlayerObservableQualifier;
import kr.obdafen.bandi.player.di.annotation.PlayerObserverQualifier;

import playback.PlaybackInfo;

import y4.PlayerObserverType;

@dagger.Module
public class PlayerDataModule {
    private final PlayerHolder container = new PlayerHolder();
    /**
     * Starts with an empty PlaybackInfo, so a subscriber gets a value at once, before anything has
     * been pushed.
     */
    private final Subject playerDataSubject = BehaviorSubject.createDefault(new PlaybackInfo());
    /**
     * Seeded with a default-built PlayerRenderInfo, which is replayed to each new subscriber until
     * a later state replaces it.
     */
    private final Subject playerVideoStateSubject = BehaviorSubject.createDefault(PlayerRenderInfo.newBuilder().build());
    /**
     * Holds the view only weakly and starts from a reference to null, so readers must expect get()
     * to return null, and the subject does not keep the view alive.
     */
    private final Subject playerViewRef = BehaviorSubject.createDefault(new WeakReference<>(null));
    /**
     * Connectivity and wire status keep the last status sent, which their readers take at once
     * with first().blockingGet(); the other publish subjects replay nothing.
     */
    private final Subject connectivitySubject = BehaviorSubject.create();
    private final Subject wireSubject = BehaviorSubject.create();
    private final Subject noisySubject = PublishSubject.create();
    private final Subject playerBleEventSubject = PublishSubject.create();

    @Provides
    @ObservableQualifier(BridgeAction.connectivity)
    @NonNull
    public Observable provideConnectivityStatusObservable() {
        // hide() builds a new wrapper on each call, but every wrapper forwards the same subject.
        return connectivitySubject.hide();
    }

    @Provides
    @ObserverQualifier(BridgeAction.connectivity)
    @NonNull
    public Observer provideConnectivityStatusObserver() {
        // Returning the subject itself gives the caller onNext, onError and onComplete; an
        // onComplete or onError sent here ends the stream for every reader.
        return connectivitySubject;
    }

    @Provides
    @ObservableQualifier(BridgeAction.noisy)
    @NonNull
    public Observable provideNoisyStatusObservable() {
        return noisySubject.hide();
    }

    @Provides
    @ObserverQualifier(BridgeAction.noisy)
    @NonNull
    public Observer provideNoisyStatusObserver() {
        return noisySubject;
    }

    @Provides
    @PlayerObservableQualifier(PlayerObserverType.playerBleEvent)
    @NonNull
    public Observable providePlayerBleEventObservable() {
        return playerBleEventSubject.hide();
    }

    @Provides
    @PlayerObserverQualifier(PlayerObserverType.playerBleEvent)
    @NonNull
    public Observer providePlayerBleEventObserver() {
        return playerBleEventSubject;
    }

    @Provides
    @PlayerObservableQualifier(PlayerObserverType.playerData)
    @NonNull
    public Observable providePlayerDataObservable() {
        return playerDataSubject.hide();
    }

    @Provides
    @PlayerObserverQualifier(PlayerObserverType.playerData)
    @NonNull
    public Observer providePlayerDataObserver() {
        return playerDataSubject;
    }

    @Provides
    @PlayerObservableQualifier(PlayerObserverType.playerVideoState)
    @NonNull
    public Observable providePlayerVideoStateObservable() {
        return playerVideoStateSubject.hide();
    }

    @Provides
    @PlayerObserverQualifier(PlayerObserverType.playerVideoState)
    @NonNull
    public Observer providePlayerVideoStateObserver() {
        return playerVideoStateSubject;
    }

    @Provides
    @PlayerObservableQualifier(PlayerObserverType.playerView)
    @NonNull
    public Observable providePlayerViewObservable() {
        return playerViewRef.hide();
    }

    @Provides
    @PlayerObserverQualifier(PlayerObserverType.playerView)
    @NonNull
    public Observer providePlayerViewObserver() {
        return playerViewRef;
    }

    @Provides
    @ObservableQualifier(BridgeAction.wire)
    @NonNull
    public Observable provideWireStatusObservable() {
        return wireSubject.hide();
    }

    @Provides
    @ObserverQualifier(BridgeAction.wire)
    @NonNull
    public Observer provideWireStatusObserver() {
        return wireSubject;
    }

    @Provides
    @NonNull
    public PlayerHolder provideContainer() {
        return container;
    }
}
