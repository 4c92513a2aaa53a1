package common;

import io.reactivex.disposables.CompositeDisposable;

/**
 * An object that keeps its Rx subscriptions in one container, so DisposableHelper can add to it
 * and release them together.
 */
public interface DisposableOwner {
    /**
     * Return the same container every time, so adds and clears reach the same subscriptions.
     */
    CompositeDisposable getDisposables();
}
