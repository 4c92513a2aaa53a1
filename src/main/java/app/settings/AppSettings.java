/*
 * Keeps the app's settings in encrypted SharedPreferences through CipherPrefs, with one static
 * Setting object per stored key. init must run before any read or write: it opens the "APP_INFO"
 * prefs, creates the one shared editor, calls load() on each setting in allSettings, then empties
 * logSno. A setting's getValue reads prefs under its key, with its default as the fallback. Its
 * setValue first hands the value to the TimePref parent, then writes through the static put
 * methods. Each accepted put re-arms one delayed apply task, so a burst of writes is applied
 * together. JsonSetting stores objects as Gson JSON text.
 */
package app.settings;

import common.TimePref;
import common.IntParser;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import stream.BoardPageStream;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kr.obdafen.bandi.base.util.CipherPrefs;
import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.core.data.channelList.ChannelList;
import kr.obdafen.bandi.core.data.etcList.EtcSelect;
import kr.obdafen.bandi.core.data.searchKeywords.SearchKeywords;

public abstract class AppSettings {
    /**
     * The same object is passed to cancelMain and then to schedule, so a new write replaces the
     * pending apply instead of queueing a second one.
     */
    private static Runnable applyTask = new Runnable() {
        @Override
        public void run() {
            // Uses the editor created in init; if this ran before init, getEditor() would return
            // null and apply() would throw NullPointerException.
            getEditor().apply();
        }
    };

    /**
     * Null until init; every getter reads through it.
     */
    private static SharedPreferences prefs;
    /**
     * One editor shared by all put methods, so writes from different settings collect in it until
     * the next scheduled apply.
     */
    private static SharedPreferences.Editor prefsEditor;

    /**
     * init walks this list to load settings, and the static block at the end fills it. A setting
     * left out of that block is never loaded by init. Entries must be TimePref instances, because
     * init casts each one.
     */
    public final static List allSettings = new ArrayList<>();

    // -------------------------------------------------------------
    // static members
    // -------------------------------------------------------------
    static SharedPreferences.Editor getEditor() {
        // Package-private access to the shared editor; returns null before init.
        return prefsEditor;
    }

    // 변경 사항을 모아서 지연 적용
    private static void scheduleApply() {
        // Example: three puts in quick succession each cancel the pending task and schedule it
        // again, so a single apply runs 10L (in TaskScheduler's unit) after the last put.
        TaskScheduler.cancelMain(applyTask).schedule(applyTask, 10L);
    }

    /**
     * Each getter decrypts from prefs on every call, using the caller's default; nothing is cached
     * at this level.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return CipherPrefs.getEncryptedBoolean(prefs, key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return CipherPrefs.getEncryptedInt(prefs, key, defValue);
    }

    public static Long getLong(String key, Long defValue) {
        return CipherPrefs.getEncryptedLong(prefs, key, defValue);
    }

    public static String getString(String key, String defValue) {
        return CipherPrefs.getEncryptedString(prefs, key, defValue);
    }

    /**
     * Must run before any setting is read or written, since prefs and prefsEditor start out null.
     */
    public static void init(Context context) {
        // All keys below share this one "APP_INFO" preference store, opened in private mode.
        prefs = CipherPrefs.getEncryptedPrefs(context.getApplicationContext(), "APP_INFO", Context.MODE_PRIVATE);
        prefsEditor = CipherPrefs.edit(prefs);

        // Loads the registered settings in registration order; the cast throws ClassCastException
        // for any entry that is not a TimePref.
        BoardPageStream.of(allSettings).forEach(setting -> ((TimePref) setting).load());
        // Runs after the load loop, so logSno is set to "" on every init, whatever an earlier run
        // stored.
        logSno.set("");
    }

    public static void putBoolean(String key, Object value) {
        // Each put silently ignores a value of the wrong type: nothing is written and no apply is
        // scheduled. For example, putBoolean(k, "true") does nothing because a String is not a
        // Boolean.
        if (value instanceof Boolean) {
            CipherPrefs.putEncryptedBoolean(prefsEditor, key, (Boolean) value);
            scheduleApply();
        }
    }

    public static void putInt(String key, Object value) {
        // Any Number passes and is narrowed with intValue; for example, 3.9 becomes 3, and
        // 4294967301L becomes 5 (its low 32 bits).
        if (value instanceof Number) {
            CipherPrefs.putEncryptedInt(prefsEditor, key, ((Number) value).intValue());
            scheduleApply();
        }
    }

    public static void putLong(String key, Object value) {
        // Only a boxed Long passes; an Integer such as 5 is ignored rather than widened.
        if (value instanceof Long) {
            CipherPrefs.putEncryptedLong(prefsEditor, key, (Long) value);
            scheduleApply();
        }
    }

    public static void putString(String key, Object value) {
        // A null value fails instanceof, so putString(k, null) writes nothing and the old stored
        // string stays.
        if (value instanceof String) {
            CipherPrefs.putEncryptedString(prefsEditor, key, (String) value);
            scheduleApply();
        }
    }

    // -------------------------------------------------------------
    // class Setting
    // -------------------------------------------------------------
    public static abstract class Setting<T> extends TimePref<T> {
        /**
         * The one preference key this object reads and writes.
         */
        protected String key;

        /**
         * The default is handed to TimePref; subclasses read it back as defaultValue and pass it
         * as the fallback to the prefs getters.
         */
        protected Setting(String key, T defval) {
            super(defval);
            this.key = key;
        }

        public String getKey() {
            return key;
        }

    }

    public static abstract class NumberSetting<T extends Number> extends Setting<T> {
        public NumberSetting(String key, T defval) {
            super(key, defval);
        }

        /**
         * Accepts any Number, so a Double passes validation for an IntSetting and is later stored
         * truncated by putInt.
         */
        @Override
        public boolean isValid(Object o) {
            return o instanceof Number;
        }
    }

    public static class IntSetting extends NumberSetting<Integer> {
        public IntSetting(String key, Integer defval) {
            super(key, defval);
        }

        @Override
        public void setValue(Object value) {
            // The cast throws ClassCastException for a non-Number value before anything is stored.
            storeNumber((Number) value);
        }

        /**
         * Unboxes through Number, so a null from get() throws NullPointerException.
         */
        public int getInt() {
            return ((Number) get()).intValue();
        }

        @Override
        public Integer getValue() {
            // Qualified with AppSettings because this class declares its own getInt(), which hides
            // the static getInt(String, int) by name.
            return AppSettings.getInt(key, ((Number) defaultValue).intValue());
        }

        public void setInt(int value) {
            set(value);
        }

        /**
         * The TimePref value is updated first, then the encrypted write is queued through putInt.
         */
        protected void storeNumber(Number value) {
            super.setValue(value);
            putInt(key, value);
        }
    }

    public static class LongSetting extends Setting<Long> {
        public LongSetting(String key, Long defval) {
            super(key, defval);
        }

        @Override
        public boolean isValid(Object o) {
            // Only Long is valid; unlike NumberSetting, an Integer is rejected.
            return o instanceof Long;
        }

        @Override
        public void setValue(Object value) {
            // The cast makes an Integer value throw ClassCastException here instead of being
            // widened.
            storeLong((Long) value);
        }

        @Override
        public Long getValue() {
            // Left unqualified because this class declares no getLong of its own, so the call
            // reaches the static getter.
            return getLong(key, (Long) defaultValue);
        }

        protected void storeLong(Long value) {
            super.setValue(value);
            putLong(key, value);
        }
    }

    public static class BooleanSetting extends Setting<Boolean> {
        public BooleanSetting(String key, Boolean defval) {
            super(key, defval);
        }

        @Override
        public boolean isValid(Object o) {
            return o instanceof Boolean;
        }

        @Override
        public void setValue(Object value) {
            storeBoolean((Boolean) value);
        }

        public boolean getBoolean() {
            // Unboxing makes a null from get() throw NullPointerException.
            return (Boolean) get();
        }

        @Override
        public Boolean getValue() {
            // Qualified because the no-argument getBoolean() above hides the static
            // getBoolean(String, boolean).
            return AppSettings.getBoolean(key, (Boolean) defaultValue);
        }

        public void setBoolean(boolean value) {
            set(value);
        }

        public boolean isEnabled() {
            // Gives the same result as getBoolean().
            return getBoolean();
        }

        protected void storeBoolean(Boolean value) {
            // TimePref is updated first, then the encrypted write is queued.
            super.setValue(value);
            putBoolean(key, value);
        }
    }

    public static class StringSetting extends Setting<String> {
        public StringSetting(String key, String defval) {
            super(key, defval);
        }

        @Override
        public boolean isValid(Object o) {
            return o instanceof String;
        }

        @Override
        public void setValue(Object value) {
            storeString((String) value);
        }

        @Override
        public String getValue() {
            return getString(key, (String) defaultValue);
        }

        public void setString(String value) {
            set(value);
        }

        /**
         * Sets the value exactly as setString does; its name hides the static putString(String,
         * Object) inside this class.
         */
        public void putString(String value) {
            set(value);
        }

        protected void storeString(String value) {
            super.setValue(value);
            // Must be qualified, since the one-argument putString above hides the static
            // two-argument version by name.
            AppSettings.putString(key, value);
        }

    }

    /**
     * Defaults to the empty string. set and getValue never call encrypt or decrypt, so whatever
     * string is set is stored, and callers apply these helpers themselves.
     */
    public static class SecureStringSetting extends StringSetting {
        public SecureStringSetting(String key) {
            super(key, "");
        }

        public String encrypt(String val) {
            // Null or empty input returns "" without calling CipherPrefs; otherwise getKey() is
            // passed as the second argument, and decrypt passes it the same way.
            return TextUtils.isEmpty(val) ? "" : CipherPrefs.encrypt(val, getKey());
        }

        public String decrypt(String val) {
            // Same null-or-empty short-circuit as encrypt.
            return TextUtils.isEmpty(val) ? "" : CipherPrefs.decrypt(val, getKey());
        }
    }

    /**
     * The value type comes from the default's runtime class, not from T, so the default must be
     * non-null and of the concrete class that stored JSON should parse into.
     */
    public static class JsonSetting<T> extends Setting<T> {
        /**
         * Malformed JSON falls back to parsing "{}", which gives an object with Gson's field
         * defaults; other exceptions propagate.
         */
        private static Object parseJson(String json, Class typeOfT) {
            try {
                return IntParser.gson().fromJson(json, typeOfT);
            } catch (JsonSyntaxException e) {
                return IntParser.gson().fromJson("{}", typeOfT);
            }
        }

        /**
         * jsonString is parsed once, during construction: the lambda becomes a factory, create()
         * runs in the next constructor, and its result becomes both the default and the source of
         * valueType.
         */
        public JsonSetting(String key, final Class defval, final String jsonString) {
            this(key, () -> (T) parseJson(jsonString, defval));
        }

        private Class valueType;

        public JsonSetting(String key, TimePref.ValueFactory<T> factory) {
            // create() is called right away and only once; that instance is the shared default.
            this(key, factory.create());
        }

        public JsonSetting(String key, T defval) {
            super(key, defval);
            // getClass() throws NullPointerException for a null default, so every JsonSetting
            // needs a non-null one.
            valueType = defval.getClass();
        }

        @Override
        public boolean isValid(Object o) {
            // null is never valid; an instance of valueType or of any subclass of it is.
            return o != null ? this.valueType.isAssignableFrom(o.getClass()) : false;
        }

        @Override
        public T getValue() {
            String pref = getString(key, "");
            // Missing or empty stored JSON returns the defaultValue object itself, not a copy, so
            // changes made to it show up in later reads while nothing is stored.
            if (TextUtils.isEmpty(pref)) {
                return defaultValue;
            } else {
                try {
                    // Parses into valueType; malformed stored JSON yields the "{}" object, as
                    // parseJson does.
                    return (T) IntParser.gson().fromJson(pref, this.valueType);
                } catch (JsonSyntaxException e) {
                    return (T) IntParser.gson().fromJson("{}", this.valueType);
                }
            }
        }

        @Override
        public void setValue(Object value) {
            // No type check or cast, unlike the other setters; TimePref gets the value first, then
            // the Gson text is queued under the key.
            super.setValue(value);
            // Resolves to the static AppSettings.putString, because JsonSetting does not extend
            // StringSetting and nothing hides the name.
            putString(key, IntParser.gson().toJson(value));
        }
    }

    // -------------------------------------------------------------
    // SETTING ITEMS
    // -------------------------------------------------------------
    public final static IntSetting baseWebPopupWidth = new IntSetting("KEY_BASE_WEB_POPUP_WIDTH", -1);
    public final static IntSetting baseWebPopupHeight = new IntSetting("KEY_BASE_WEB_POPUP_HEIGHT", -1);

    public final static StringSetting pushToken = new StringSetting("KEY_PUSH_TOKEN", "");
    public final static IntSetting pushTokenAppVersion = new IntSetting("KEY_PUSH_TOKEN_APP_VERSION", -1);

    /**
     * The default is built at class load by parsing this JSON into a ChannelList; if parsing threw
     * JsonSyntaxException, the default would be the "{}" object instead.
     */
    public final static JsonSetting<ChannelList> channelList = new JsonSetting<>("KEY_CHANNEL_LIST", ChannelList.class, "{\"ebsList\":[{\"audio\":\"https://stream.example/fm/audio/playlist.m3u8\",\"etc\":false,\"fm\":\"\",\"hasAudio\":true,\"hasVideo\":true,\"isEvent\":false,\"isNew\":false,\"mediaCode\":\"B\",\"mediaExp\":\"\",\"mediaName\":\"Sample FM\",\"video\":\"https://stream.example/fm/video/playlist.m3u8\"},{\"audio\":\"https://stream.example/foreign1/playlist.m3u8\",\"etc\":false,\"fm\":\"\",\"hasAudio\":true,\"hasVideo\":false,\"isEvent\":false,\"isNew\":false,\"mediaCode\":\"I\",\"mediaExp\":\"\",\"mediaName\":\"Sample \uc678\uad6d\uc5b41\"},{\"audio\":\"https://stream.example/foreign2/playlist.m3u8\",\"etc\":false,\"fm\":\"\",\"hasAudio\":true,\"hasVideo\":false,\"isEvent\":false,\"isNew\":false,\"mediaCode\":\"K\",\"mediaExp\":\"\",\"mediaName\":\"Sample \uc678\uad6d\uc5b42\"},{\"audio\":\"https://stream.example/book/playlist.m3u8\",\"etc\":false,\"fm\":\"\",\"hasAudio\":true,\"hasVideo\":false,\"isEvent\":false,\"isNew\":false,\"mediaCode\":\"L\",\"mediaExp\":\"\",\"mediaName\":\"\ucc45\uc77d\uc5b4\uc8fc\ub294 \ub77c\ub514\uc624\"}],\"etcGrpList\":[],\"result\":\"SUCCESS\",\"success\":true}");
    /**
     * Key and default are the same URL string, so the value is stored under that URL as its key.
     */
    public final static StringSetting fmPlaylistUrl = new StringSetting("https://stream.example/fm/audio/playlist.m3u8", "https://stream.example/fm/audio/playlist.m3u8");
    public final static StringSetting tabletPlaylistUrl = new StringSetting("https://stream.example/fm/video/playlist.m3u8", "https://stream.example/fm/video/playlist.m3u8");

    /**
     * The default is the "{}" object: an EtcSelect with Gson's field defaults.
     */
    public final static JsonSetting<EtcSelect> etcSelect = new JsonSetting<>("KEY_ETC_SELECT", EtcSelect.class, "{}");

    public final static StringSetting userName = new StringSetting("KEY_USER_NAME", "");
    public final static StringSetting userId = new StringSetting("KEY_USER_ID", "");
    public final static StringSetting bandiUserId = new StringSetting("KEY_BANDI_USER_ID", "");
    public final static SecureStringSetting securePassword = new SecureStringSetting("KEY_SECURE_USER_PASSWORD");
    /**
     * The same object as securePassword, with the same key, and it is registered only once in
     * allSettings.
     */
    public final static SecureStringSetting passwordCipher = securePassword;
    public final static BooleanSetting userAutoLogin = new BooleanSetting("KEY_USER_AUTO_LOGIN", true);
    public final static StringSetting userSnsId = new StringSetting("KEY_USER_SNS_ID", "");
    public final static StringSetting userSnsDsCd = new StringSetting("KEY_USER_SNS_DS_CD", "");
    public final static StringSetting userSnsSiteCd = new StringSetting("KEY_USER_SNS_SITE_CD", "");
    public final static StringSetting memberId = new StringSetting("KEY_MEMBER_ID", "");
    public final static StringSetting memberSnsId = new StringSetting("KEY_MEMBER_SNS_ID", "");
    public final static StringSetting memberData = new StringSetting("KEY_MEMBER_DATA", "");
    public final static BooleanSetting supportYn = new BooleanSetting("KEY_SUPPORT_YN", false);

    /**
     * Raw ValueFactory; SearchKeywords::new runs once when searchKeywords is built, and that
     * instance becomes its default.
     */
    private final static TimePref.ValueFactory searchKeywordsFactory = SearchKeywords::new;
    public final static JsonSetting<SearchKeywords> searchKeywords = new JsonSetting<>("KEY_SEARCH_KEYWORDS", searchKeywordsFactory);

    public final static BooleanSetting useLte = new BooleanSetting("KEY_USE_LTE", false);
    public final static BooleanSetting autoStartOnAir = new BooleanSetting("KEY_AUTO_START_ON_AIR", true);
    public final static BooleanSetting usePodcastWifi = new BooleanSetting("KEY_USE_PODCAST_WIFE", true);
    public final static BooleanSetting notUseFm = new BooleanSetting("KEY_NOT_USE_FM", false);
    public final static BooleanSetting useFm = new BooleanSetting("KEY_USE_FM", false);

    public final static IntSetting radioLocation = new IntSetting("KEY_RADIO_LOCATION", 0);
    public final static IntSetting radioFrequencyIdx = new IntSetting("KEY_RADIO_FREQUENCY_IDX", 1);
    public final static StringSetting radioFrequency = new StringSetting("KEY_RADIO_FREQUENCY", "104500000");
    public final static StringSetting radioLocationFrequency = new StringSetting("KEY_RADIO_LOCATION_FREQUENCY", "서울|남산[104.5㎒]");    // 위치/주파수가 표시된 TEXT
    /**
     * The same object as radioLocationFrequency, so writing through either name writes the same
     * key.
     */
    public final static StringSetting fmFrequencyText = radioLocationFrequency;

    public final static BooleanSetting appExecute = new BooleanSetting("KEY_APP_EXECUTE", false);
    /**
     * Stored as a plain String; nothing here parses or checks the "00:00" form.
     */
    public final static StringSetting appExecuteTime = new StringSetting("KEY_APP_EXECUTE_TIME", "00:00");
    public final static BooleanSetting appExecuteMonday = new BooleanSetting("KEY_APP_EXECUTE_MONDAY", false);
    public final static BooleanSetting appExecuteTuesday = new BooleanSetting("KEY_APP_EXECUTE_TUESDAY", false);
    public final static BooleanSetting appExecuteWednesday = new BooleanSetting("KEY_APP_EXECUTE_WENDESYDAY", false);
    public final static BooleanSetting appExecuteThursday = new BooleanSetting("KEY_APP_EXECUTE_THURSDAY", false);
    public final static BooleanSetting appExecuteFriday = new BooleanSetting("KEY_APP_EXECUTE_FRIDAY", false);
    public final static BooleanSetting appExecuteSaturday = new BooleanSetting("KEY_APP_EXECUTE_SATURDAY", false);
    public final static BooleanSetting appExecuteSunday = new BooleanSetting("KEY_APP_EXECUTE_SUNDAY", false);

    public final static BooleanSetting appClose = new BooleanSetting("KEY_APP_CLOSE", false);
    public final static StringSetting appCloseTime = new StringSetting("KEY_APP_CLOSE_TIME", "00:00");
    public final static BooleanSetting appCloseMonday = new BooleanSetting("KEY_APP_CLOSE_MONDAY", false);
    public final static BooleanSetting appCloseTuesday = new BooleanSetting("KEY_APP_CLOSE_TUESDAY", false);
    public final static BooleanSetting appCloseWednesday = new BooleanSetting("KEY_APP_CLOSE_WENDESYDAY", false);
    public final static BooleanSetting appCloseThursday = new BooleanSetting("KEY_APP_ClOSE_THURSDAY", false);
    public final static BooleanSetting appCloseFriday = new BooleanSetting("KEY_APP_CLOSE_FRIDAY", false);
    public final static BooleanSetting appCloseSaturday = new BooleanSetting("KEY_APP_CLOSE_SATURDAY", false);
    public final static BooleanSetting appCloseSunday = new BooleanSetting("KEY_APP_CLOSE_SUNDAY", false);

    public final static BooleanSetting useBroadcast = new BooleanSetting("KEY_USE_BROADCAST", true);
    public final static BooleanSetting useMarketing = new BooleanSetting("KEY_USE_MARKETING", false);
    public final static BooleanSetting useNightNotify = new BooleanSetting("KEY_USE_NIGHT_NOTIFY", false);

    public final static BooleanSetting underFourteenYearsOld = new BooleanSetting("KEY_UNDER_FOURTEEN_YEARS_OLD", false);
    public final static BooleanSetting useBackgroundPlay = new BooleanSetting("KEY_USE_BACKGROUND_PLAY", true);
    public final static StringSetting equalizerMode = new StringSetting("KEY_EQUALIZER_MODE", "표준모드");
    public final static IntSetting equalizerIndex = new IntSetting("KEY_EQUALIZER_INDEX", 0);
    public final static BooleanSetting useEqualizer = new BooleanSetting("KEY_USE_EQUALIZER", false);
    public final static StringSetting startChannel = new StringSetting("KEY_START_CHANNEL", "Sample FM");
    public final static StringSetting startChannelCode = new StringSetting("KEY_START_CHANNEL_CODE", "B");
    public final static BooleanSetting showWalkThrough = new BooleanSetting("KEY_SHOW_WALK_THROUGH", true);
    /**
     * Set to "" by init on every start, after the load loop.
     */
    public final static StringSetting logSno = new StringSetting("KEY_LOG_SNO", "");

    // Unique ID
    private static final String uuid = UUID.randomUUID().toString();

    /**
     * The default is a random UUID drawn once per class load, so while nothing is stored under
     * KEY_UUID, each process start sees a different default.
     */
    public static final StringSetting uuidSetting = new StringSetting("KEY_UUID", uuid);
    public static final StringSetting placeholderSetting = new StringSetting("1", "1");

    // 쿠키
    public final static StringSetting cookie = new StringSetting("KEY_COOKIE", "");

    // 로그인 히스토리가 있는지
    public final static BooleanSetting isExistsLoginHistory = new BooleanSetting("KEY_IS_EXISTS_LOGIN_HISTORY", false);

    // 한달간 노출 안함
    private static final Long unsetTimestamp = -1L;
    /**
     * -1L is the default returned while no timestamp is stored; unsetTimestamp sits above because
     * a static initializer may not read a later static field by simple name.
     */
    public final static LongSetting noShowUntilOneMonth = new LongSetting("KEY_NO_SHOW_UNTIL_ONE_MONTH", unsetTimestamp);

    // init()에서 일괄 로드할 설정 목록
    static {
        // Runs after every setting field above is initialized, so no null is added. The aliases
        // passwordCipher and fmFrequencyText are not added again, and any new setting field needs
        // its own line here or init will not load it.
        allSettings.add(baseWebPopupWidth);
        allSettings.add(baseWebPopupHeight);
        allSettings.add(pushToken);
        allSettings.add(pushTokenAppVersion);
        allSettings.add(channelList);
        allSettings.add(fmPlaylistUrl);
        allSettings.add(tabletPlaylistUrl);
        allSettings.add(etcSelect);
        allSettings.add(userName);
        allSettings.add(userId);
        allSettings.add(bandiUserId);
        allSettings.add(securePassword);
        allSettings.add(userAutoLogin);
        allSettings.add(userSnsId);
        allSettings.add(userSnsDsCd);
        allSettings.add(userSnsSiteCd);
        allSettings.add(memberId);
        allSettings.add(memberSnsId);
        allSettings.add(memberData);
        allSettings.add(supportYn);
        allSettings.add(searchKeywords);
        allSettings.add(useLte);
        allSettings.add(autoStartOnAir);
        allSettings.add(usePodcastWifi);
        allSettings.add(notUseFm);
        allSettings.add(useFm);
        allSettings.add(radioLocation);
        allSettings.add(radioFrequencyIdx);
        allSettings.add(radioFrequency);
        allSettings.add(radioLocationFrequency);
        allSettings.add(appExecute);
        allSettings.add(appExecuteTime);
        allSettings.add(appExecuteMonday);
        allSettings.add(appExecuteTuesday);
        allSettings.add(appExecuteWednesday);
        allSettings.add(appExecuteThursday);
        allSettings.add(appExecuteFriday);
        allSettings.add(appExecuteSaturday);
        allSettings.add(appExecuteSunday);
        allSettings.add(appClose);
        allSettings.add(appCloseTime);
        allSettings.add(appCloseMonday);
        allSettings.add(appCloseTuesday);
        allSettings.add(appCloseWednesday);
        allSettings.add(appCloseThursday);
        allSettings.add(appCloseFriday);
        allSettings.add(appCloseSaturday);
        allSettings.add(appCloseSunday);
        allSettings.add(useBroadcast);
        allSettings.add(useMarketing);
        allSettings.add(useNightNotify);
        allSettings.add(underFourteenYearsOld);
        allSettings.add(useBackgroundPlay);
        allSettings.add(equalizerMode);
        allSettings.add(equalizerIndex);
        allSettings.add(useEqualizer);
        allSettings.add(startChannel);
        allSettings.add(startChannelCode);
        allSettings.add(showWalkThrough);
        allSettings.add(logSno);
        allSettings.add(uuidSetting);
        allSettings.add(placeholderSetting);
        allSettings.add(cookie);
        allSettings.add(isExistsLoginHistory);
        allSettings.add(noShowUntilOneMonth);
    }
}
