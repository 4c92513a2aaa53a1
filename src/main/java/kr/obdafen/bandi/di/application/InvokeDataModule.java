package kr.obdafen.bandi.di.application;

import android.util.Pair;

import app.bridge.BridgeAction;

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
     * The same object is handed out as both observable and observer, so writes through one reach
     * readers of the other.
     */
    private final a3.c_2 invokeDataSubject;
    private final a3.c_2 askInvokeDataSubject;

    public InvokeDataModule() {
        invokeDataSubject = a3.a_2.g0(J3.p_2.a);
        // Seeded with a pair of two empty strings.
        askInvokeDataSubject = a3.a_2.g0(Pair.create("", ""));
    }

    @Provides
    @ObservableQualifier(BridgeAction.invokeUri)
    public C2.k_2 provideInvokeDataObservable() {
        // Returns the field itself, so every injection shares one instance per module.
        return invokeDataSubject;
    }

    @Provides @ObserverQualifier(BridgeAction.invokeUri)
    public C2.p_2 provideInvokeDataObserver() {
        // Returns the same object that provideInvokeDataObservable returns.
        return invokeDataSubject;
    }

    @Provides @ObservableQualifier(BridgeAction.askInvokeUri)
    public C2.k_2 provideAskInvokeDataObservable() {
        return askInvokeDataSubject;
    }

    @Provides @ObserverQualifier(BridgeAction.askInvokeUri)
    public C2.p_2 provideAskInvokeDataObserver() {
        return askInvokeDataSubject;
    }
}
