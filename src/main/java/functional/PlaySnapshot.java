package functional;

import java.util.Collections;
import java.util.Iterator;

/**
 * Zero or one value kept for later, such as the lecture held back while a pre-roll ad plays.
 */
public final class PlaySnapshot<T> implements Iterable<T> {

    private static final PlaySnapshot<?> EMPTY = new PlaySnapshot<>(null);

    private final T value;

    private PlaySnapshot(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> PlaySnapshot<T> empty() {
        return (PlaySnapshot<T>) EMPTY;
    }

    public static <T> PlaySnapshot<T> of(T value) {
        // A null gives the shared empty snapshot, so a for-each over it runs zero or one time.
        return value == null ? empty() : new PlaySnapshot<>(value);
    }

    @Override
    public Iterator<T> iterator() {
        // Each call returns a fresh iterator.
        return value == null ? Collections.<T>emptyIterator() : Collections.singletonList(value).iterator();
    }
}
