/*
 * Base for functions that report calls through a PublishSubject: a subclass's call pushes items
 * with next, and observers subscribe via observable, receiving them on the Android main thread.
 */
package kr.obdafen.bandi.core.hybrid;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.subjects.PublishSubject;

import androidx.annotation.NonNull;

public abstract class HybridFunctionViaObservable<REQ extends HybridRequest, RES extends HybridResponse, T> extends HybridFunction<REQ, RES> {

    /**
     * A PublishSubject keeps nothing, so items pushed before anyone subscribes are lost.
     */
    private PublishSubject<T> subject = PublishSubject.create();

    @NonNull
    public Observable<T> observable() {
        return subject
                .observeOn(AndroidSchedulers.mainThread())
                .hide();
    }

    public HybridFunctionViaObservable(@NonNull REQ request) {
        super(request);
    }

    protected void next(@NonNull T item) {
        subject.onNext(item);
    }
}
