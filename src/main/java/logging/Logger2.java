/*
 * Each tagged logger is a new Tagged that holds nothing but its tag. Every message passes through
 * format before it reaches android.util.Log, and the static d, debug and e shortcuts log under
 * DEFAULT_TAG.
 */
package logging;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * Tagged logging to android.util.Log with printf-style messages: {@code Logger2.tag("x").debug("a %s", b)}.
 * The nested logger types are the names under which the code asks for a tagged logger; every
 * tagged logger implements all of them.
 */
public class Logger2 {
    private static final String DEFAULT_TAG = "Bandi";

    public interface Logger {
        void log(String message, Object... args);

        void debug(String message, Object... args);

        void info(String message, Object... args);

        void error(String message, Object... args);

        void error(Throwable throwable);

        void error(Throwable throwable, String message, Object... args);
    }

    public interface Tree extends Logger {
    }

    public interface TagLogger extends Tree {
    }

    public interface TaggedLogger extends TagLogger {
    }

    public interface ClassLogger extends TaggedLogger {
    }

    /**
     * The single implementation behind every logger interface. Because Tagged implements
     * ClassLogger, an instance can be assigned to any of the five nested types.
     */
    private static final class Tagged implements ClassLogger {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        /**
         * log and debug are the same call: both write at debug level.
         */
        @Override
        public void log(String message, Object... args) {
            Log.d(tag, format(message, args));
        }

        @Override
        public void debug(String message, Object... args) {
            Log.d(tag, format(message, args));
        }

        @Override
        public void info(String message, Object... args) {
            Log.i(tag, format(message, args));
        }

        @Override
        public void error(String message, Object... args) {
            Log.e(tag, format(message, args));
        }

        /**
         * The message is the throwable's string form, and the stack trace goes to Log as well. A
         * null throwable gives the message "null".
         */
        @Override
        public void error(Throwable throwable) {
            Log.e(tag, String.valueOf(throwable), throwable);
        }

        @Override
        public void error(Throwable throwable, String message, Object... args) {
            Log.e(tag, format(message, args), throwable);
        }
    }

    /**
     * Formatting rules: a null message is logged as "null", and with no arguments (or a null
     * array) the text is returned untouched. That means "100%" with no arguments is logged as it
     * is, without going through String.format.
     */
    static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        // A pattern that does not match its arguments does not throw. For example, format("a %d",
        // "x") fails inside String.format and logs "a %d".
        try {
            return String.format(message, args);
        } catch (IllegalFormatException e) {
            return message;
        }
    }

    /**
     * tag, forTag and withTag behave the same way. Each call creates a fresh logger, and nothing
     * is cached.
     */
    public static ClassLogger tag(String tag) {
        return new Tagged(tag);
    }

    public static ClassLogger forTag(String tag) {
        return new Tagged(tag);
    }

    public static ClassLogger withTag(String tag) {
        return new Tagged(tag);
    }

    /**
     * d and debug behave the same way, logging at debug level under DEFAULT_TAG.
     */
    public static void d(String message, Object... args) {
        tag(DEFAULT_TAG).debug(message, args);
    }

    public static void debug(String message, Object... args) {
        tag(DEFAULT_TAG).debug(message, args);
    }

    public static void e(Throwable throwable) {
        tag(DEFAULT_TAG).error(throwable);
    }
}
