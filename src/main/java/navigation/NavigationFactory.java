package navigation;

/**
 * Makes the action handlers that screens give to the top navigation bar.
 */
public final class NavigationFactory {
    private NavigationFactory() {
    }

    public static ActionHandler create(Runnable action) {
        // The handler keeps the Runnable and everything it captures.
        return action::run;
    }
}
