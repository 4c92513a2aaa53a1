package compat;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Makes the notification channels (Android 8 and later); the caller configures and registers
 * them.
 */
public abstract class ChannelFactory {

    /**
     * Callers check that SDK_INT is at least O first, because NotificationChannel does not exist
     * on older Android.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
