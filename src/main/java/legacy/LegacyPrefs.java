package legacy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The settings of the app's earlier version, kept in the default preference file, which the
 * application moves into AppSettings once and then clears. An empty file means there is nothing
 * (left) to move. The earlier version's key names are not in this source tree; the names below are
 * this code's own.
 */
public class LegacyPrefs {
    private static final String KEY_USE_BACKGROUND_PLAY = "use_background_play";
    private static final String KEY_USE_LTE = "use_lte";
    private static final String KEY_DEFAULT_CHANNEL = "default_channel";
    private static final String KEY_EXECUTE_TIME = "execute_time";
    private static final String KEY_EXECUTE_DAY = "execute_day_";

    private final SharedPreferences prefs;

    public LegacyPrefs(Context context) {
        // The package name plus "_preferences" is the file
        // PreferenceManager.getDefaultSharedPreferences uses, so this reads the default
        // preferences.
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public boolean isMigrated() {
        // Any stored key counts as not migrated, including keys this class never reads.
        return prefs.getAll().isEmpty();
    }

    public boolean getUseBackgroundPlay() {
        // A missing key yields the defaults: background play on here, LTE off and default channel
        // on below.
        return prefs.getBoolean(KEY_USE_BACKGROUND_PLAY, true);
    }

    public boolean getUseLte() {
        return prefs.getBoolean(KEY_USE_LTE, false);
    }

    public boolean isDefaultChannel() {
        return prefs.getBoolean(KEY_DEFAULT_CHANNEL, true);
    }

    public boolean hasExecuteTime() {
        return !TextUtils.isEmpty(getExecuteTime());
    }

    /**
     * The auto-start time as "HH:mm", or "" when none was set.
     */
    public String getExecuteTime() {
        return prefs.getString(KEY_EXECUTE_TIME, "");
    }

    /**
     * Whether auto-start was on for the day, given as a Calendar day constant.
     */
    public boolean getDayFlag(int calendarDay) {
        // The key is the prefix plus the day number. For example, Calendar.MONDAY (2) reads
        // "execute_day_2".
        return prefs.getBoolean(KEY_EXECUTE_DAY + calendarDay, false);
    }

    public void clear() {
        // apply empties the in-memory map at once and writes the file later. isMigrated therefore
        // returns true right after this call.
        prefs.edit().clear().apply();
    }
}
