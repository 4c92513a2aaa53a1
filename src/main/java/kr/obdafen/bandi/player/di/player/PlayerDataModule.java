package kr.obdafen.bandi.player.di.player;

import C2.Observable;
import C2.Observer;

import F3.ObserverType;

import a3.Subject;
import a3.SubjectCreator;
import a3.SubjectFactory;

import androidx.annotation.NonNull;

import dagger.Provides;

import java.lang.ref.WeakReference;

import kr.obdafen.bandi.base.di.annotation.ObservableQualifier;
import kr.obdafen.bandi.base.di.annotation.ObserverQualifier;
import kr.obdafen.bandi.player.PlayerHolder;
import kr.obdafen.bandi.player.PlayerRenderInfo;
import kr.obdafen.bandi.player.di.annotation.PlayerObservableQualifier;
import kr.obdafen.bandi.player.di.annotation.PlayerObserverQualifier;

import x4.PlaybackInfo;

import y4.PlayerObserverType;

/**
 * Owns one subject per stream and hands out both ends of it: the subject itself as the Observer
 * for producers, and asObservable() for consumers. Because the subjects are fields, every
 * injection from the same module instance shares the same stream and the same PlayerHolder.
 */
@dagger.Module
public class PlayerDataModule {
    private final PlayerHolder container = new PlayerHolder();
    /**
     * Behavior subjects start with a value, so a late subscriber at once gets the latest playback
     * info, or an empty one before any is published.
     */
    private final Subject playerDataSubject = SubjectFactory.createBehaviorSubject(new PlaybackInfo());
    private final Subject playerVideoStateSubject = SubjectFactory.createBehaviorSubject(PlayerRenderInfo.newBuilder().build());
    /**
     * Seeded with a WeakReference to null, so subscribers must handle an empty reference; holding
     * the view weakly keeps this module from keeping it alive.
     */
    private final Subject playerViewRef = SubjectFactory.createBehaviorSubject(new WeakReference<>(null));
    /**
     * Publish subjects replay nothing, so only events sent after subscribing are seen.
     */
    private final Subject connectivitySubject = SubjectFactory.createPublishSubject();
    private final Subject wireSubject = SubjectFactory.createPublishSubject();
    /**
     * Built by SubjectCreator rather than SubjectFactory, unlike the other streams.
     */
    private final Subject noisySubject = SubjectCreator.createSubject();
    private final Subject playerBleEventSubject = SubjectFactory.createPublishSubject();

    @Provides
    @ObservableQualifier(ObserverType.connectivity)
    @NonNull
    public Observable provideConnectivityStatusObservable() {
        // Consumers get the read-only view, so they cannot push values into the shared stream.
        return connectivitySubject.asObservable();
    }

    @Provides
    @ObserverQualifier(ObserverType.connectivity)
    @NonNull
    public Observer provideConnectivityStatusObserver() {
        // Producers get the subject itself; whatever they emit reaches every connectivity
        // subscriber.
        return connectivitySubject;
    }

    @Provides
    @ObservableQualifier(ObserverType.noisy)
    @NonNull
    public Observable provideNoisyStatusObservable() {
        return noisySubject.asObservable();
    }

    @Provides
    @ObserverQualifier(ObserverType.noisy)
    @NonNull
    public Observer provideNoisyStatusObserver() {
        return noisySubject;
    }

    @Provides
    @PlayerObservableQualifier(PlayerObserverType.playerBleEvent)
    @NonNull
    public Observable providePlayerBleEventObservable() {
        return playerBleEventSubject.asObservable();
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
        return playerDataSubject.asObservable();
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
        return playerVideoStateSubject.asObservable();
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
        return playerViewRef.asObservable();
    }

    @Provides
    @PlayerObserverQualifier(PlayerObserverType.playerView)
    @NonNull
    public Observer providePlayerViewObserver() {
        return playerViewRef;
    }

    @Provides
    @ObservableQualifier(ObserverType.wire)
    @NonNull
    public Observable provideWireStatusObservable() {
        return wireSubject.asObservable();
    }

    @Provides
    @ObserverQualifier(ObserverType.wire)
    @NonNull
    public Observer provideWireStatusObserver() {
        return wireSubject;
    }

    /**
     * Unscoped, yet the same holder is always returned, because it is a field of this module.
     */
    @Provides
    @NonNull
    public PlayerHolder provideContainer() {
        return container;
    }
}
