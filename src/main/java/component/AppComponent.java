package component;

import java.lang.ref.WeakReference;

import common.Optionals;

import stream.BoardPageStream;

/**
 * Holds an object (a listener, a view model, a view) weakly, so the holder does not keep it alive;
 * the streams it hands out carry the object while it lives, and nothing once it is gone or when
 * the holder is empty.
 */
public final class AppComponent<T> {

    /**
     * One shared empty holder whose reference is null from the start, so its streams are always
     * empty.
     */
    private static final AppComponent<?> EMPTY = new AppComponent<>(null);

    private final WeakReference<T> reference;

    private AppComponent(T value) {
        this.reference = new WeakReference<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> AppComponent<T> empty() {
        return (AppComponent<T>) EMPTY;
    }

    public static <T> AppComponent<T> getDefault() {
        return empty();
    }

    public static <T> AppComponent<T> getInstance() {
        return empty();
    }

    public static <T> AppComponent<T> ofNullable(T value) {
        // A null value gives the shared empty holder, not a new one.
        return value == null ? empty() : new AppComponent<>(value);
    }

    public static <T> AppComponent<T> of(T value) {
        return ofNullable(value);
    }

    public static <T> AppComponent<T> from(T value) {
        return ofNullable(value);
    }

    public static <T> AppComponent<T> forViewModel(T value) {
        return ofNullable(value);
    }

    public BoardPageStream<T> getStream() {
        // Each call makes a new stream that reads the referent now; once the referent is
        // collected, the stream is empty.
        return Optionals.ofReference(reference);
    }

    public BoardPageStream<T> get() {
        return getStream();
    }

    public BoardPageStream<T> stream() {
        return getStream();
    }

    public BoardPageStream<T> asStream() {
        return getStream();
    }

    public BoardPageStream<T> getPageStream() {
        return getStream();
    }

    public BoardPageStream<T> observeViewModels() {
        return getStream();
    }
}
