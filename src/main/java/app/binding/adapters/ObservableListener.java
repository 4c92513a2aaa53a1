package app.binding.adapters;

import C2.l_2;

import I2.h_2;

import androidx.databinding.Observable;

/**
 * Maps each property change to a value for the emitter; a mapper exception is sent as an error
 * instead of being thrown to the observable.
 */
class ObservableListener extends Observable.OnPropertyChangedCallback {
    final h_2 mapper;
    final l_2 emitter;

    ObservableListener(l_2 emitter, h_2 mapper) {
        this.emitter = emitter;
        this.mapper = mapper;
    }

    @Override
    public void onPropertyChanged(Observable o, int i) {
        try {
            Object value = mapper.a(o);
            emitter.c(value);
        } catch (Exception error) {
            emitter.a(error);
        }
    }
}
