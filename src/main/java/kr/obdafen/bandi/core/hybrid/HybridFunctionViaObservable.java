package kr.obdafen.bandi.core.hybrid;

import reactive.Observable;

import scheduler.SchedulerProvider;

import subject.SubjectFactory;

import androidx.annotation.NonNull;

/**
 * Forwards each call to subscribers instead of computing a response synchronously.
 */
public abstract class HybridFunctionViaObservable<REQ extends HybridRequest, RES extends HybridResponse, T> extends HybridFunction<REQ, RES> {

    private SubjectFactory subject = SubjectFactory.create();

    @NonNull
    public Observable observable() {
        // Subscribers receive on the main thread, even though postMessage runs on the JavaScript
        // bridge thread.
        return subject
                .observeOn(SchedulerProvider.mainThread())
                .hide();
    }

    public HybridFunctionViaObservable(@NonNull REQ request) {
        super(request);
    }

    protected void next(@NonNull T item) {
        subject.onNext(item);
    }
}
