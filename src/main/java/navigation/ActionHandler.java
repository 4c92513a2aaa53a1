package navigation;

/**
 * What a button of the top navigation bar does when it is clicked.
 */
public interface ActionHandler {
    /**
     * Runs on each click; the bar skips a handler that is not set.
     */
    void onAction();
}
