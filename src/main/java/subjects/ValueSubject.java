package subjects;

import java.util.Collections;

import stream.BoardPageStream;

/**
 * Holds the latest value (or none). asStream() is a view of it: each walk of the stream sees the
 * value held at that time, zero or one of them.
 */
public class ValueSubject {
    private Object value;

    private ValueSubject(Object value) {
        this.value = value;
    }

    public static ValueSubject create() {
        return new ValueSubject(null);
    }

    public static ValueSubject createDefault(Object value) {
        return new ValueSubject(value);
    }

    public BoardPageStream asStream() {
        // value is read each time a walk starts, not when asStream is called; a null value, as
        // after create(), gives an empty stream.
        return BoardPageStream.of(() -> value == null
                ? Collections.emptyIterator() : Collections.singletonList(value).iterator());
    }
}
