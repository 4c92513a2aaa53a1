package common;

import android.net.Uri;
import android.util.Pair;

import java.util.concurrent.Callable;

import functional.Transformer;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import logging.Logger2;
import webview.WebViewConsumer;

/**
 * Shared default values: the empty markers that streams carry when there is nothing to deliver,
 * do-nothing callbacks, error consumers for subscriptions, and small stream operators.
 */
public final class DefaultInvokeValue {
    private DefaultInvokeValue() {
    }

    /**
     * A do-nothing callback that serves both as a Runnable and as an RxJava Action.
     */
    public interface RunnableAction extends Runnable, Action {
        @Override
        void run();
    }

    /**
     * Whether CipherPrefs encrypts preference names and values.
     */
    public static boolean encryptPreferences = true;

    /**
     * The one empty URI; streams compare against it by identity, so it means "nothing to open".
     */
    public static final Uri EMPTY_URI = Uri.EMPTY;
    /**
     * Aliases of EMPTY_URI: all three are the same object, so identity checks hold with any of
     * them.
     */
    public static final Uri emptyUri = EMPTY_URI;
    public static final Uri NONE = EMPTY_URI;

    /**
     * The (previous, current) count pair before any activity was counted.
     */
    public static final Pair<Integer, Integer> DEFAULT_PAIR = Pair.create(0, 0);
    /**
     * The same object as DEFAULT_PAIR under other names.
     */
    public static final Pair<Integer, Integer> defaultPair = DEFAULT_PAIR;
    public static final Pair<Integer, Integer> EMPTY_COUNT = DEFAULT_PAIR;

    public static final Runnable NO_OP = () -> {
    };
    public static final Runnable NO_ACTION = NO_OP;
    /**
     * A separate instance from NO_OP, typed so that it also fits where an Action is needed.
     */
    public static final RunnableAction EMPTY_ACTION = () -> {
    };
    public static final Runnable EMPTY = NO_OP;
    public static final Runnable empty = NO_OP;
    public static final Runnable emptyAction = NO_OP;

    public static final Action NO_OP_ACTION = () -> {
    };

    public static final Consumer<Object> EMPTY_CONSUMER = value -> {
    };
    public static final Consumer<Object> consumer = EMPTY_CONSUMER;

    /**
     * errorConsumer, errorHandler and defaultScheduler all return this one logger.
     */
    private static final Consumer<Throwable> LOG_ERROR = error -> Logger2.tag("DefaultInvokeValue").error(error);
    private static final Consumer<Throwable> IGNORE_ERROR = error -> {
    };

    /**
     * Logs the error, so a failed subscription does not reach RxJava's global error handler.
     */
    public static Consumer<Throwable> errorConsumer() {
        return LOG_ERROR;
    }

    public static Consumer<Throwable> errorHandler() {
        return LOG_ERROR;
    }

    public static Consumer<Throwable> defaultScheduler() {
        return LOG_ERROR;
    }

    public static Consumer<Throwable> ignoreError() {
        return IGNORE_ERROR;
    }

    @SuppressWarnings("unchecked")
    public static <T> Consumer<T> successConsumer() {
        // The cast is harmless because the consumer never reads its value.
        return (Consumer<T>) EMPTY_CONSUMER;
    }

    public static Predicate<Boolean> isTrue() {
        // A null counts as false rather than throwing.
        return Boolean.TRUE::equals;
    }

    public static BiFunction<Boolean, Boolean, Boolean> andOperator() {
        // Both arguments are unboxed, so a null one throws NullPointerException.
        return (a, b) -> a && b;
    }

    /**
     * Turns a two-argument callback into one that takes a Pair and passes its first and second.
     */
    public static Consumer<Pair> toConsumer(BiConsumer<Object, Object> action) {
        // Pair is raw, so first and second reach the callback as Object.
        return pair -> action.accept(pair.first, pair.second);
    }

    public static <T> Callable<T> of(T value) {
        // The callable returns the same value on every call.
        return () -> value;
    }

    /**
     * A transformer that hands each value to the connector, then returns the value itself.
     */
    public static Transformer createTransformer(WebViewConsumer connector) {
        return value -> {
            connector.accept(value);
            return value;
        };
    }
}
