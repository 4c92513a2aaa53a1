package support;

/**
 * Hides a server popup for a while: key is the popup id, duration the time in ms (negative: for
 * good).
 */
public interface PopupHideHandler {
    /**
     * A negative duration, such as -1, hides the popup for good.
     */
    void hide(String key, Long duration);
}
