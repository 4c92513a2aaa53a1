/*
 * Adapts a Runnable into a data-binding property-change callback that runs it on every change,
 * whatever the observable or property id.
 */
package app.binding.adapters;

import androidx.databinding.Observable;

public class RunnableCallback extends Observable.OnPropertyChangedCallback {
    private final Runnable runnable;

    private RunnableCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    public static RunnableCallback of(Runnable runnable) {
        return new RunnableCallback(runnable);
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        // The observable and property id are ignored, so any property change on the observed
        // object triggers the runnable.
        runnable.run();
    }
}
