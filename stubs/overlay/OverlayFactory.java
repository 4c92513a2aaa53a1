/*
 * Stand-in for the keyboard-visibility listener library the app used (not served under these
 * names): tells a listener whether the soft keyboard covers part of the activity's window, judged
 * from the visible frame on each layout pass.
 */
package overlay;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class OverlayFactory {

    public interface Listener {
        void onVisibilityChanged(boolean visible);
    }

    private OverlayFactory() {
    }

    /** Listens for the activity's lifetime. */
    public static void register(Activity activity, Listener listener) {
        create(activity, listener);
    }

    /** Listens until the returned overlay is dismissed. */
    public static Overlay create(Activity activity, Listener listener) {
        final View root = activity.getWindow().getDecorView().getRootView();
        final boolean[] shown = {false};
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            Rect frame = new Rect();
            root.getWindowVisibleDisplayFrame(frame);
            int height = root.getHeight();
            // A keyboard takes more than 15% of the window.
            boolean visible = height > 0 && height - frame.height() > height * 0.15;
            if (visible != shown[0]) {
                shown[0] = visible;
                listener.onVisibilityChanged(visible);
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return () -> root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
