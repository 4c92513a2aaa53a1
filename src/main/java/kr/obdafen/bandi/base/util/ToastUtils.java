/*
 * Shows toasts on the main thread, keeping at most one request pending behind the toast on screen.
 * Every public call posts to the main thread, where showOrQueue either shows the toast at once or
 * replaces the pending request. A dismiss callback timed to the toast length then shows that
 * pending request or clears the showing flag.
 */
package kr.obdafen.bandi.base.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Toast Util
 *
 *
 */
public abstract class ToastUtils {

    @IntDef({
        Toast.LENGTH_LONG,
        Toast.LENGTH_SHORT
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastLength {}

    /**
     * showing and queue are touched only on the main thread, from posted or delayed callbacks.
     */
    private static boolean showing = false;
    private static Runnable dismissCallback = () -> showNext();
    private static List<ToastRequest> queue = new ArrayList<>();
    private static Context appContext;

    /**
     * Only the newest request survives: with A on screen, if B and then C arrive, B is dropped and
     * C appears when A's timer fires.
     */
    private static void enqueue(Context context, CharSequence text, int duration) {
        ToastRequest request = new ToastRequest(context, text, duration);
        queue.add(request);
        // only the latest pending toast is kept
        while(queue.size() > 1) {
            queue.remove(0);
        }
    }

    private static void showNext() {
        if(queue.isEmpty()) {
            showing = false;
        }
        else {
            ToastRequest request = queue.remove(0);
            show2(request.context, request.text, request.duration);
        }
    }

    /**
     * Cancelling the earlier dismiss callback first keeps only one timer alive; the timer waits
     * 3500 ms for LENGTH_LONG and 2000 ms otherwise.
     */
    private static void show2(Context context, CharSequence text, int duration) {
        TaskScheduler.cancelMain(dismissCallback);
        showing = true;
        Toast.makeText(context, text, duration).show();
        int delay = (duration == Toast.LENGTH_LONG)?3500:2000;
        TaskScheduler.postDelayed2(dismissCallback, delay);
    }

    private static void showOrQueue(Context context, CharSequence text, int duration) {
        if(showing) {
            enqueue(context, text, duration);
        }
        else {
            show2(context, text, duration);
        }
    }

    static class ToastRequest {
        final Context context;
        final CharSequence text;
        final int duration;

        ToastRequest(Context context, CharSequence text, int duration) {
            this.context = context;
            this.text = text;
            this.duration = duration;
        }
    }

    /**
     * Must be called before showResId, showAppToast or show, which use the stored application
     * context.
     */
    public static void init(Context context) { appContext = context.getApplicationContext(); }

    public static void showResId(final int resId) {
        // The string is resolved on the caller's thread, before the toast is posted.
        showToastDuration(appContext, appContext.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text) {
        showToastDuration(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastDuration(Context context, CharSequence text,
        @ToastLength int duration) {
        TaskScheduler.postMain(() -> showOrQueue(context, text, duration));
    }

    public static void showAppToast(CharSequence text) {
        showToastDuration(appContext, text, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence text) {
        showAppToast(text);
    }
}
