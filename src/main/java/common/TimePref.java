package common;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of an observable stored setting. getValue reads the stored value and setValue writes it
 * (both given by the subclass); load reads it into memory, get returns the value in memory
 * (loading it first if needed), set stores a value only when isValid accepts it, and observe
 * emits the current value and then each new one.
 */
public abstract class TimePref<T> {

    /**
     * Makes the default value of a setting.
     */
    public interface ValueFactory<V> {
        V create();
    }

    protected final T defaultValue;
    private T value;
    private boolean loaded;
    private final BehaviorSubject<T> subject = BehaviorSubject.create();

    protected TimePref(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public abstract boolean isValid(Object value);

    /**
     * The stored value, or the default when nothing is stored.
     */
    public abstract T getValue();

    /**
     * Keeps the value in memory and tells the observers; subclasses also store it.
     */
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        // A null is kept in memory but never emitted, since a BehaviorSubject does not accept
        // null.
        this.value = (T) value;
        this.loaded = true;
        // Observers change views: a value set on another thread reaches them on the main thread.
        if (value != null && Looper.myLooper() == Looper.getMainLooper()) {
            subject.onNext((T) value);
        } else if (value != null) {
            // Posted values reach observers later, while get already returns the new value.
            new Handler(Looper.getMainLooper()).post(() -> subject.onNext((T) value));
        }
    }

    /**
     * Reads the stored value into memory and returns it.
     */
    public T load() {
        // Unlike setValue, load emits on the calling thread.
        T stored = getValue();
        this.value = stored;
        this.loaded = true;
        if (stored != null) {
            subject.onNext(stored);
        }
        return stored;
    }

    public T get() {
        if (!loaded) {
            load();
        }
        return value;
    }

    public T value() {
        return get();
    }

    /**
     * Stores the value when it is valid for this setting; an invalid value is dropped.
     */
    public void set(Object value) {
        if (isValid(value)) {
            setValue(value);
        }
    }

    /**
     * Stores the current value again, for a value object that was changed in place.
     */
    public void apply() {
        // This loads first if nothing is in memory, then emits the same object again so observers
        // see changes made in place.
        setValue(get());
    }

    public Observable<T> observe() {
        if (!loaded) {
            load();
        }
        // The subject replays its latest value, so a new observer starts with the current one;
        // hide keeps callers from pushing values.
        return subject.hide();
    }

    public Observable<T> asObservable() {
        return observe();
    }
}
