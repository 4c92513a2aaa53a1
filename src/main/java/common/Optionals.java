package common;

import java.lang.ref.Reference;
import java.util.Collections;

import stream.BoardPageStream;

/**
 * Optional values as streams of zero or one value.
 */
public final class Optionals {

    private Optionals() {
    }

    /** The value, or nothing when it is null. */
    public static <T> BoardPageStream<T> ofNullable(T value) {
        // An empty list stands for "no value", so a null never enters the stream.
        return value == null ? BoardPageStream.of(Collections.<T>emptyList()) : BoardPageStream.just(value);
    }

    /** What the reference still holds, or nothing when it or its referent is gone. */
    public static <T> BoardPageStream<T> ofReference(Reference<T> reference) {
        // The referent is read once, at this call.
        return ofNullable(reference == null ? null : reference.get());
    }
}
