/*
 * Stand-in for androidx.databinding.ObservableBoolean (the data-binding runtime is not served by any
 * registry): a boolean that tells its callbacks when it changes.
 */
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
