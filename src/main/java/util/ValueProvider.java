package util;

/**
 * Supplies a value each time it is asked, so a binding can re-read its current state.
 */
public interface ValueProvider<T> {
    /**
     * Each call may give a different value as the state changes.
     */
    T get();
}
