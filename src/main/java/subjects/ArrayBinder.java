package subjects;

import androidx.databinding.BaseObservable;

/**
 * Recomputes a bound target from its sources; BaseViewModel.bindDependencies runs it whenever the
 * target is notified.
 */
public interface ArrayBinder {
    /**
     * Notifying target from here would run bind again, in a loop.
     */
    void bind(BaseObservable target, BaseObservable[] sources);
}
