package util;

import android.content.Context;
import android.content.res.Configuration;

import app.settings.AppSettings;

/**
 * What kind of device the app runs on. setup runs once, when the application gets its base
 * context; the tablet layouts are the sw480dp ones, so a tablet is a device whose smallest width is
 * at least 480dp.
 */
public abstract class DeviceUtils {
    private static final int TABLET_SMALLEST_WIDTH_DP = 480;

    /**
     * Package-private so AppInfo can reach the package manager; null until setup runs.
     */
    static Context appContext;
    private static boolean tablet;
    private static boolean largeScreen;

    public static void setup(Context context) {
        appContext = context;
        Configuration configuration = context.getResources().getConfiguration();
        // Read once here; later configuration changes do not update it.
        tablet = configuration.smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP;
        // Size class LARGE and anything above it count as a large screen.
        largeScreen = (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTablet() {
        return tablet;
    }

    public static boolean isPad() {
        return tablet;
    }

    public static boolean isLargeScreen() {
        return largeScreen;
    }

    /**
     * The id this installation reports to the servers (the same one sent as bandi-uuid).
     */
    public static String getDeviceId() {
        return AppSettings.uuidSetting.get();
    }

    /**
     * A context whose resources ignore the system font size, so the fixed-size layouts keep their
     * text sizes.
     */
    public static Context wrapContext(Context context) {
        // A copy, so the context's own configuration stays as it is.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // At scale 1 already, the same context comes back and no new one is made.
        if (configuration.fontScale == 1.0f) {
            return context;
        }
        configuration.fontScale = 1.0f;
        return context.createConfigurationContext(configuration);
    }
}
