package popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard that a web page or the board left open when the screen changes
 * (back at home, full screen, resume, a closed board or keyboard-close request from the page).
 */
public final class PopupHelper {

    private PopupHelper() {
    }

    /**
     * Hides the keyboard of the activity's focused view (or its window).
     */
    public static void hideKeyboard(Activity activity) {
        // A null activity is ignored, so callers need no check of their own.
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Without a focused view, the decor view's token still reaches the window's keyboard.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard whether it was shown explicitly or implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Re-applies the screen state after a layout change: no keyboard stays over the new screen.
     */
    public static void apply(Activity activity) {
        hideKeyboard(activity);
    }

    /**
     * Closes what the popup left open when it goes away.
     */
    public static void close(Activity activity) {
        hideKeyboard(activity);
    }
}
