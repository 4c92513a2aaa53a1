package kr.obdafen.bandi.main;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import io.reactivex.functions.Consumer;

/**
 * Bridges a value callback to the wrapped Lifecycle: each value (an ActivityLike) is added to it
 * as an observer.
 */
public final class ActivityObserver implements Consumer {
    public final Lifecycle delegate;

    public ActivityObserver(Lifecycle delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object t) {
        // Read once into a local so both calls use the same delegate.
        Lifecycle delegate = this.delegate;
        delegate.addObserver((LifecycleObserver) t);
    }
}
