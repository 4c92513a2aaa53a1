/*
 * Adapts a Runnable into an ObservableList change callback. Every kind of list change, whether a
 * full change, range change, insert, move or remove, runs the same runnable, and positions and
 * counts are dropped. Callers that need to know what changed must look at the list themselves.
 */
package app.binding.adapters;

import androidx.databinding.ObservableList;

public class RunnableChangeCallback extends ObservableList.OnListChangedCallback {
    private final Runnable runnable;

    private RunnableChangeCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    public static RunnableChangeCallback of(Runnable runnable) {
        return new RunnableChangeCallback(runnable);
    }

    @Override
    public void onChanged(ObservableList sender) {
        // Full-change notification; the runnable runs the same way as for the range events below.
        runnable.run();
    }

    @Override
    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        runnable.run();
    }

    @Override
    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
        // The start position and count are dropped; an insert looks the same to the runnable as
        // any other change.
        runnable.run();
    }

    @Override
    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        runnable.run();
    }

    @Override
    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
        runnable.run();
    }
}
