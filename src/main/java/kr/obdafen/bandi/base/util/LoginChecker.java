package kr.obdafen.bandi.base.util;

import android.os.Build;

import java.io.File;
import java.util.function.Consumer;

/**
 * Checks whether the device is rooted before a stored login is used or the login page opens.
 */
public final class LoginChecker {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/.su",
            "/system/xbin/daemonsu", "/system/app/Superuser.apk", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/su/bin/su"
    };

    private LoginChecker() {
    }

    /**
     * Hands true to the callback on a rooted device (test-keys build or an su binary), else false.
     */
    public static void checkRooted(Consumer<Boolean> callback) {
        // The callback runs synchronously on the caller's thread, before this method returns,
        // after the file checks.
        callback.accept(isRooted());
    }

    private static boolean isRooted() {
        String tags = Build.TAGS;
        // Build.TAGS may be null; a test-keys build counts as rooted without any file check.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            // Any single existing path counts, and the checks stop at the first hit.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
