package kr.obdafen.bandi.main;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import io.reactivex.functions.Consumer;

/**
 * Adapts a value callback to a Lifecycle: each value (an ActivityLike) is removed from it as an
 * observer.
 */
public final class LifecycleCallbackAdapter implements Consumer {
    public final Lifecycle observer;

    public LifecycleCallbackAdapter(Lifecycle observer) {
        this.observer = observer;
    }

    @Override
    public final void accept(Object obj) {
        this.observer.removeObserver((LifecycleObserver) obj);
    }
}
