package app.binding.adapters;

import C2.k_2;
import C2.l_2;

import I2.h_2;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

public abstract class ObservableSources {
    /**
     * Emits the field's value at once and again on each change.
     */
    public static k_2 fromField(ObservableField o) {
        return createSource(o, f -> ((ObservableField)f).i());
    }

    public static k_2 createSource(Observable o, h_2 f) {
        return k_2.q(emitter -> addListener(f, o, emitter));
    }

    private static void removeListener(Observable o, Observable.OnPropertyChangedCallback listener) {
        o.d(listener);
    }

    /**
     * The cleanup is registered before the callback is added, so a dispose at any time removes it;
     * the current value is then emitted as the first item.
     */
    private static void addListener(h_2 f, Observable o, l_2 emitter) {
        Observable.OnPropertyChangedCallback listener = new ObservableListener(emitter, f);
        emitter.b(() -> removeListener(o, listener)); // removes the callback on dispose
        o.a(listener);
        Object value = f.a(o);
        emitter.c(value);
    }
}
