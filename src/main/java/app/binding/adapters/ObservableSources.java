/*
 * Turns a data-binding Observable into an RxJava Observable. On subscribe, addListener registers
 * an ObservableListener and emits the current mapped value, then one more value per change.
 * Disposing the subscription removes the callback.
 */
package app.binding.adapters;

import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Function;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

public abstract class ObservableSources {
    public static io.reactivex.Observable fromField(ObservableField o) {
        // RxJava 2 rejects null items, so a field that holds null ends the stream with an error
        // instead of emitting.
        return createSource(o, f -> ((ObservableField)f).get());
    }

    public static io.reactivex.Observable createSource(Observable o, Function f) {
        return io.reactivex.Observable.create(emitter -> addListener(f, o, emitter));
    }

    private static void removeListener(Observable o, Observable.OnPropertyChangedCallback listener) {
        o.removeOnPropertyChangedCallback(listener);
    }

    private static void addListener(Function f, Observable o, ObservableEmitter emitter) throws Exception {
        Observable.OnPropertyChangedCallback listener = new ObservableListener(emitter, f);
        emitter.setCancellable(() -> removeListener(o, listener)); // removes the callback on dispose
        o.addOnPropertyChangedCallback(listener);
        Object value = f.apply(o);
        emitter.onNext(value);
    }
}
