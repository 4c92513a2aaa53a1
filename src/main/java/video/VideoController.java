package video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Shows and hides the controls card over the video; once shown, the card hides itself after a few
 * seconds.
 */
public class VideoController {
    private static final long HIDE_DELAY_MS = 3000L;

    private final View card;
    /**
     * Bound to the main looper, so the delayed hide runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideAction = this::hide;

    public VideoController(Context context, View card) {
        this.card = card;
    }

    public void show() {
        // Dropping the pending hide first restarts the three-second count, so repeated shows never
        // hide the card early.
        handler.removeCallbacks(hideAction);
        if (card != null) {
            card.setVisibility(View.VISIBLE);
        }
        handler.postDelayed(hideAction, HIDE_DELAY_MS);
    }

    public void hide() {
        // Removes any pending hide, so a later show starts a fresh count.
        handler.removeCallbacks(hideAction);
        if (card != null) {
            card.setVisibility(View.GONE);
        }
    }
}
