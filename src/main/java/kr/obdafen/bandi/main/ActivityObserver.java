package kr.obdafen.bandi.main;

import androidx.lifecycle.k_2;

import callback.ValueListener;

/**
 * Bridges a value callback to the wrapped k_2: the value is first passed to c_2.a, then k_2.a is
 * called with null, so the value itself never reaches the delegate.
 */
public final class ActivityObserver implements ValueListener {
    public final k_2 delegate;

    public ActivityObserver(k_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onValue(Object t) {
        // Read once into a local so both calls use the same delegate.
        k_2 delegate = this.delegate;
        android.support.v4.media.session.c_2.a(t);
        delegate.a(null);
    }
}
