package kr.obdafen.bandi.main;

import androidx.lifecycle.k_2;

import b3.i_2;

/**
 * Adapts an i_2 callback to a k_2 observer.
 */
public final class LifecycleCallbackAdapter implements i_2 {
    public final k_2 observer;

    public LifecycleCallbackAdapter(k_2 observer) {
        this.observer = observer;
    }

    // Every incoming event is forwarded as a null value.
    @Override
    public final void c(Object obj) {
        this.observer.c(null);
    }
}
