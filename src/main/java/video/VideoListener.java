package video;

/**
 * What the video player's controls ask of the screen that shows it (MainActivity).
 */
public interface VideoListener {
    void onStopClick();

    void onShowController();

    void onPlayPauseClick();

    void onCloseClick();

    void enterFullScreen();

    void exitFullScreen();

    void onTouch();
}
