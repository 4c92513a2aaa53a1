package navigation;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * State of the top navigation bar that a screen shows above its content: the title, which of its parts
 * are visible, and what its two buttons do. The first button runs the action handler, the second the close
 * action (or the action handler when no close action is set).
 */
public class TopNavigationViewModel {
    /**
     * title, titleVisible and the two button flags start as reset() sets them again.
     */
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableBoolean titleVisible = new ObservableBoolean(true);
    public final ObservableBoolean playVisible = new ObservableBoolean(false);
    public final ObservableBoolean stopVisible = new ObservableBoolean(false);
    /** The first button as a back button (it runs the action handler): the same flag as playVisible. */
    public final ObservableBoolean backVisible = playVisible, showBack = playVisible;
    /** The second button as a home button: the same flag as stopVisible. */
    public final ObservableBoolean homeVisible = stopVisible, showHome = stopVisible;
    /** The first button as a back button, under the name some screens set. */
    public final ObservableBoolean backButtonVisible = playVisible;
    /** The second button as a close button (it runs the close action): the same flag as stopVisible. */
    public final ObservableBoolean closeVisible = stopVisible, closeButtonVisible = stopVisible;
    /** Whether the screen offers its menu; the bar itself has no view for it. */
    public final ObservableBoolean menuVisible = new ObservableBoolean(false), menuButtonVisible = menuVisible;
    /** Whether the screen offers its search; the bar itself has no view for it. */
    public final ObservableBoolean searchVisible = new ObservableBoolean(false), showSearch = searchVisible;

    private ActionHandler actionHandler;
    private ActionHandler closeAction;

    public void setActionHandler(ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    public void setCloseAction(ActionHandler closeAction) {
        this.closeAction = closeAction;
    }

    public void play() {
        // A click before a handler is set, or after reset, does nothing.
        if (actionHandler != null) {
            actionHandler.onAction();
        }
    }

    public void stop() {
        // The second button falls back to the action handler, so without a close action both
        // buttons do the same thing.
        ActionHandler handler = closeAction != null ? closeAction : actionHandler;
        if (handler != null) {
            handler.onAction();
        }
    }

    /** Called when the screen goes away: drops the actions, which hold the screen. */
    public void onCleanup() {
        reset();
    }

    /** Back to the bar a screen starts with: no title, no buttons and no actions. */
    public void reset() {
        title.set("");
        titleVisible.set(true);
        // These two flags are the same objects as the back, home and close flags, so clearing them
        // hides every alias too.
        playVisible.set(false);
        stopVisible.set(false);
        actionHandler = null;
        closeAction = null;
    }
}
