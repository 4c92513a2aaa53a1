package common;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Lenient parsing of the strings that come from the server, the web pages and the settings, and
 * the one Gson instance that the app shares.
 */
public final class IntParser {
    /**
     * Gson is thread-safe, so one instance serves all callers.
     */
    private static final Gson GSON = new Gson();

    private IntParser() {
    }

    public static Gson gson() {
        return GSON;
    }

    public static Gson getGson() {
        return GSON;
    }

    /**
     * The number in s, or defaultValue when s is null or not an integer.
     */
    public static int parseInt(String s, int defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            // There is no trimming: " 5" and "" give the default, "+5" gives 5, and "2147483648"
            // overflows to the default.
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int parseInt(String s) {
        return parseInt(s, 0);
    }

    public static int parseOrDefault(String s, int defaultValue) {
        return parseInt(s, defaultValue);
    }

    /**
     * The string itself, or "" for null.
     */
    public static String parse(String s) {
        return s == null ? "" : s;
    }

    public static String firstNonEmpty(String first, String second) {
        // An empty or null first yields second, even when second is empty too.
        return TextUtils.isEmpty(first) ? second : first;
    }
}
