package player;

import androidx.databinding.ObservableBoolean;

import video.VideoListener;

/**
 * The on-air video player's view state (full screen, loading, playing) and its control clicks,
 * which go to the listener the main screen sets.
 */
public class PlayerViewModel {
    public final ObservableBoolean fullScreen = new ObservableBoolean(false);
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean isPlaying = new ObservableBoolean(false);

    /**
     * Null until the main screen sets it and again after release(); every click then does nothing.
     */
    private VideoListener listener;

    public void setListener(VideoListener listener) {
        this.listener = listener;
    }

    public void onStopClick() {
        if (listener != null) {
            listener.onStopClick();
        }
    }

    public void onPlayClick() {
        if (listener != null) {
            // The play button goes to onPlayPauseClick, so it toggles rather than only starting
            // playback.
            listener.onPlayPauseClick();
        }
    }

    public void onCloseClick() {
        if (listener != null) {
            listener.onCloseClick();
        }
    }

    // The expand button enters full screen; back (MainActivity.onBackPressed) leaves it.
    public void onExpandClick() {
        if (listener != null) {
            listener.enterFullScreen();
        }
    }

    // A tap on the video shows the controls.
    public void onBackgroundClick() {
        if (listener != null) {
            listener.onShowController();
        }
    }

    // A tap on the shown controls hides them.
    public void onTouch() {
        if (listener != null) {
            listener.onTouch();
        }
    }

    public void exitFullScreen() {
        if (listener != null) {
            listener.exitFullScreen();
        }
    }

    public void release() {
        // Drops only the listener reference; the observable flags keep their last values.
        listener = null;
    }
}
