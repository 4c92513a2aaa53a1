/*
 * Stand-in for androidx.databinding.ObservableField (the data-binding runtime is not served by any
 * registry): a value that tells its callbacks when set to a different value.
 */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
