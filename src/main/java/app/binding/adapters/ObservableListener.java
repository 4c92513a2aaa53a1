/*
 * Data-binding property callback that feeds an RxJava emitter. On each change the observable is
 * mapped and the result is emitted; an exception from the mapper ends the stream with onError.
 */
package app.binding.adapters;

import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Function;

import androidx.databinding.Observable;

class ObservableListener extends Observable.OnPropertyChangedCallback {
    final Function mapper;
    final ObservableEmitter emitter;

    ObservableListener(ObservableEmitter emitter, Function mapper) {
        this.emitter = emitter;
        this.mapper = mapper;
    }

    @Override
    public void onPropertyChanged(Observable o, int i) {
        try {
            Object value = mapper.apply(o);
            emitter.onNext(value);
        } catch (Exception error) {
            emitter.onError(error);
        }
    }
}
