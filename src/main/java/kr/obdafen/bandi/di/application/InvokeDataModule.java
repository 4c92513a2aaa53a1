/*
 * Keeps two BehaviorSubjects and exposes each under one qualifier key as both an Observable and an
 * Observer, so a value pushed through the injected Observer reaches every subscriber of the
 * matching Observable. Both subjects live as long as the module instance, and each provider
 * returns the same field, so all injections from one module share them.
 */
package kr.obdafen.bandi.di.application;

import android.util.Pair;

import app.bridge.BridgeAction;

import common.DefaultInvokeValue;
import dagger.Module;
import dagger.Provides;

import kr.obdafen.bandi.base.di.annotation.ObservableQualifier;
import kr.obdafen.bandi.base.di.annotation.ObserverQualifier;

/**
 * Invoke 데이터 관련 Dagger2 모듈
 */
@Module
public class InvokeDataModule {

    /**
     * Built once in the constructor; as a BehaviorSubject it replays its latest value to late
     * subscribers, or DefaultInvokeValue.EMPTY_URI if nothing was emitted yet.
     */
    private final io.reactivex.subjects.Subject invokeDataSubject;
    private final io.reactivex.subjects.Subject askInvokeDataSubject;

    public InvokeDataModule() {
        invokeDataSubject = io.reactivex.subjects.BehaviorSubject.createDefault(DefaultInvokeValue.EMPTY_URI);
        // Seeded with Pair("", "") so a new subscriber always receives a Pair at once instead of
        // waiting for a first emission.
        askInvokeDataSubject = io.reactivex.subjects.BehaviorSubject.createDefault(Pair.create("", ""));
    }

    @Provides
    @ObservableQualifier(BridgeAction.invokeUri)
    public io.reactivex.Observable provideInvokeDataObservable() {
        return invokeDataSubject;
    }

    /**
     * Producers call onNext on this Observer; calling onComplete or onError would end the stream
     * for every subscriber of the shared subject.
     */
    @Provides @ObserverQualifier(BridgeAction.invokeUri)
    public io.reactivex.Observer provideInvokeDataObserver() {
        return invokeDataSubject;
    }

    @Provides @ObservableQualifier(BridgeAction.askInvokeUri)
    public io.reactivex.Observable provideAskInvokeDataObservable() {
        return askInvokeDataSubject;
    }

    @Provides @ObserverQualifier(BridgeAction.askInvokeUri)
    public io.reactivex.Observer provideAskInvokeDataObserver() {
        return askInvokeDataSubject;
    }
}
