package loader;

import android.content.Context;

/**
 * Stand-in for the multidex installer that the application calls from attachBaseContext. The app
 * runs on Android 5.0 (API 21) and later, whose runtime loads every dex file of the APK itself, so
 * there is nothing to install.
 */
public final class Installer {
    private Installer() {
    }

    public static void install(Context context) {
    }
}
