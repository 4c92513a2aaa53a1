/*
 * Chains value-by-value steps over an Iterable whose iterator() is called anew for every walk, so
 * a stream can be walked again and each walk re-runs its steps and re-reads its source. Sources
 * wrap lists, arrays, ranges or two other streams. Steps such as map, filter and take wrap the
 * upstream iterator and pull one value at a time, while flatMap, reversed and shuffled gather the
 * upstream into a list when a walk begins. fold, allMatch and anyMatch walk as soon as they are
 * called and give a one-value stream. An exception from any callback passes through
 * Exceptions.propagate, which rethrows unchecked ones and wraps checked ones in a
 * RuntimeException.
 */
package stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import b3.DownloadResult;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * A sequence of values worked through in steps (map, filter, peek ...) that run only when a final
 * call (forEach, subscribe, toList, orElse ...) walks it. Used both for lists and, with zero or one
 * value, as an optional value (ifPresent, orElse, get).
 */
public class BoardPageStream<T> {

    /**
     * Every walk calls source.iterator(), and each step builds its iterator inside that call, so
     * nothing runs until a final call walks the stream, and each walk runs the whole chain again.
     */
    private final Iterable<T> source;

    private BoardPageStream(Iterable<T> source) {
        this.source = source;
    }

    // ---- sources

    public static <T> BoardPageStream<T> of(Iterable<? extends T> items) {
        // The unchecked cast holds because the iterator only yields values that are read as T;
        // items is kept as given, so changes to it show on the next walk.
        return new BoardPageStream<>(() -> {
            @SuppressWarnings("unchecked")
            Iterator<T> it = (Iterator<T>) items.iterator();
            return it;
        });
    }

    public static <T> BoardPageStream<T> of(T[] items) {
        // Arrays.asList is a view over the array, so writes to the array after this call are seen
        // by later walks.
        return new BoardPageStream<>(Arrays.asList(items));
    }

    public static <T> BoardPageStream<T> fromArray(T[] items) {
        return of(items);
    }

    public static <T> BoardPageStream<T> fromIterable(Iterable<? extends T> items) {
        return of(items);
    }

    public static <T> BoardPageStream<T> fromList(List<? extends T> items) {
        return of(items);
    }

    public static <T> BoardPageStream<T> just(T item) {
        // singletonList accepts null, so just(null) is a stream of one null value rather than an
        // empty one.
        return new BoardPageStream<>(Collections.singletonList(item));
    }

    /** The integers from (inclusive) to (exclusive). */
    public static BoardPageStream<Integer> range(int from, int to) {
        return new BoardPageStream<>(() -> new Iterator<Integer>() {
            int next = from;

            @Override
            public boolean hasNext() {
                // range(2, 5) yields 2, 3, 4; from equal to or above to yields nothing.
                return next < to;
            }

            @Override
            public Integer next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return next++;
            }
        });
    }

    public static <T> BoardPageStream<T> concat(BoardPageStream<? extends T> first, BoardPageStream<? extends T> second) {
        return new BoardPageStream<>(() -> new Iterator<T>() {
            // Both upstream iterators are opened when the walk starts, before any value is pulled.
            final Iterator<? extends T> a = first.source.iterator();
            final Iterator<? extends T> b = second.source.iterator();

            @Override
            public boolean hasNext() {
                return a.hasNext() || b.hasNext();
            }

            @Override
            public T next() {
                // All values of first come before any of second: concat over [1, 2] and [3] yields
                // 1, 2, 3.
                return a.hasNext() ? a.next() : b.next();
            }
        });
    }

    /** Pairs the values of both sources by position; stops at the end of the shorter one. */
    public static <A, B, R> BoardPageStream<R> zip(BoardPageStream<? extends A> first, BoardPageStream<? extends B> second,
                                                   BiFunction<? super A, ? super B, ? extends R> zipper) {
        // The second stream's source is walked directly, so its own steps run as its values are
        // paired.
        return zip(first, second.source, zipper);
    }

    public static <A, B, R> BoardPageStream<R> zip(BoardPageStream<? extends A> first, Iterable<? extends B> second,
                                                   BiFunction<? super A, ? super B, ? extends R> zipper) {
        return new BoardPageStream<>(() -> new Iterator<R>() {
            final Iterator<? extends A> a = first.source.iterator();
            final Iterator<? extends B> b = second.iterator();

            @Override
            public boolean hasNext() {
                // With 3 values in first and 2 in second the walk yields 2 pairs; the third value
                // of first is never pulled, because b runs out first.
                return a.hasNext() && b.hasNext();
            }

            @Override
            public R next() {
                try {
                    // a is advanced before b, so the first stream's value is always the zipper's
                    // first argument.
                    return zipper.apply(a.next(), b.next());
                } catch (Exception e) {
                    throw Exceptions.propagate(e);
                }
            }
        });
    }

    // ---- steps

    public <R> BoardPageStream<R> map(Function<? super T, ? extends R> mapper) {
        return new BoardPageStream<>(() -> new Iterator<R>() {
            final Iterator<T> it = source.iterator();

            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public R next() {
                try {
                    // mapper runs once per value pulled, so a value the walk never reaches (after
                    // take, get or orElse) is never mapped.
                    return mapper.apply(it.next());
                } catch (Exception e) {
                    throw Exceptions.propagate(e);
                }
            }
        });
    }

    /** Each value replaced by the values that mapper gives for it, in order. */
    public <R> BoardPageStream<R> flatMap(Function<? super T, ? extends BoardPageStream<? extends R>> mapper) {
        // The whole upstream and every inner stream are walked into one list as soon as the walk
        // begins, before the first value is handed out, so mapper runs for every value even when
        // only the first is read.
        return new BoardPageStream<>(() -> {
            List<R> list = new ArrayList<>();
            for (T value : source) {
                try {
                    BoardPageStream<? extends R> values = mapper.apply(value);
                    for (R item : values.source) {
                        list.add(item);
                    }
                } catch (Exception e) {
                    throw Exceptions.propagate(e);
                }
            }
            return list.iterator();
        });
    }

    public BoardPageStream<T> filter(Predicate<? super T> predicate) {
        return new BoardPageStream<>(() -> new Iterator<T>() {
            final Iterator<T> it = source.iterator();
            T pending;
            boolean ready;

            @Override
            public boolean hasNext() {
                // hasNext may be called many times: ready keeps a found value so repeated calls do
                // not skip it, and the loop pulls upstream values until one passes or the upstream
                // ends.
                while (!ready && it.hasNext()) {
                    T candidate = it.next();
                    if (test(predicate, candidate)) {
                        pending = candidate;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public T next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ready = false;
                T value = pending;
                // Clearing pending drops the reference to a value once it has been handed out.
                pending = null;
                return value;
            }
        });
    }

    public BoardPageStream<T> peek(Consumer<? super T> action) {
        return map(value -> {
            action.accept(value);
            return value;
        });
    }

    public BoardPageStream<T> take(int count) {
        return new BoardPageStream<>(() -> new Iterator<T>() {
            final Iterator<T> it = source.iterator();
            // A count of zero or less gives an empty stream.
            int left = count;

            @Override
            public boolean hasNext() {
                // left is checked first, so once count values are out the upstream is not asked
                // again; take(2) over a map calls its mapper twice.
                return left > 0 && it.hasNext();
            }

            @Override
            public T next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                left--;
                return it.next();
            }
        });
    }

    public BoardPageStream<T> reversed() {
        return new BoardPageStream<>(() -> {
            // The list is rebuilt from this stream on each walk, so the reversed order follows the
            // source as it is at that time.
            List<T> list = toList();
            Collections.reverse(list);
            return list.iterator();
        });
    }

    public BoardPageStream<T> reverse() {
        return reversed();
    }

    /** The values in a random order, drawn anew on each walk. */
    public BoardPageStream<T> shuffled() {
        return new BoardPageStream<>(() -> {
            List<T> list = toList();
            // Collections.shuffle draws from its own random source, so two walks usually give
            // different orders.
            Collections.shuffle(list);
            return list.iterator();
        });
    }

    /** Each value (a download id) with whether the predicate holds for it. */
    public BoardPageStream<DownloadResult> withFlag(Predicate<? super T> predicate) {
        // Each value must be a Long, or the cast throws ClassCastException when the walk reaches
        // it.
        return map(value -> new DownloadResult((Long) value, test(predicate, value)));
    }

    /** Folds the values into one, starting from seed's value: a stream of that one result. */
    public <R> BoardPageStream<R> fold(java.util.concurrent.Callable<? extends R> seed, BiFunction<? super R, ? super T, ? extends R> accumulator) {
        // Unlike the steps, fold walks the source now; seed runs once and the result is fixed in
        // the returned stream. With seed 0 and (r, v) -> r + v over 1, 2, 3 it goes 1, 3, 6 and
        // holds 6.
        try {
            R result = seed.call();
            for (T value : source) {
                result = accumulator.apply(result, value);
            }
            return just(result);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    // ---- final calls

    public void forEach(Consumer<? super T> action) {
        for (T value : source) {
            try {
                action.accept(value);
            } catch (Exception e) {
                throw Exceptions.propagate(e);
            }
        }
    }

    public void subscribe(Consumer<? super T> action) {
        forEach(action);
    }

    /** Walks the sequence only for the work its steps do. */
    public void subscribe() {
        // Pulling every value is what makes peek actions and map callbacks run when no consumer is
        // given.
        for (T ignored : source) {
            // nothing to do with the value
        }
    }

    public List<T> toList() {
        List<T> list = new ArrayList<>();
        for (T value : source) {
            list.add(value);
        }
        return list;
    }

    public BoardPageStream<Boolean> allMatch(Predicate<? super T> predicate) {
        // Walks now and stops at the first value that fails; an empty stream gives true.
        for (T value : source) {
            if (!test(predicate, value)) {
                return just(false);
            }
        }
        return just(true);
    }

    public BoardPageStream<Boolean> anyMatch(Predicate<? super T> predicate) {
        // Walks now and stops at the first value that passes; an empty stream gives false.
        for (T value : source) {
            if (test(predicate, value)) {
                return just(true);
            }
        }
        return just(false);
    }

    // ---- as an optional value: the first value, if there is one

    public void ifPresent(Consumer<? super T> action) {
        // Only the first value is pulled, so upstream steps run just until a first value is
        // produced.
        Iterator<T> it = source.iterator();
        if (it.hasNext()) {
            try {
                action.accept(it.next());
            } catch (Exception e) {
                throw Exceptions.propagate(e);
            }
        }
    }

    public T orElse(T other) {
        Iterator<T> it = source.iterator();
        // Presence is by count, not by null: a first value of null is returned instead of other,
        // and each call opens a fresh walk, so a stream over a ValueSubject can give different
        // answers on two calls.
        return it.hasNext() ? it.next() : other;
    }

    public T get() {
        Iterator<T> it = source.iterator();
        if (!it.hasNext()) {
            // An empty stream is the only case that throws; a null first value is returned as it
            // is.
            throw new NoSuchElementException("No value present");
        }
        return it.next();
    }

    private static <T> boolean test(Predicate<? super T> predicate, T value) {
        try {
            // Shared by filter, withFlag, allMatch and anyMatch, so a failing predicate surfaces
            // the same way in each.
            return predicate.test(value);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }
}
