package kr.obdafen.bandi;

import component.AppComponent;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import stream.BoardPageStream;

/**
 * Base of a screen's action handler: holds its activity and view model weakly, so a handler kept
 * by a view model or a view does not keep the screen alive. Each action runs only while both are
 * there, and nothing runs after release().
 */
public abstract class BaseActionHandler {
    private AppComponent activityRef;
    private AppComponent modelRef;

    /**
     * Call release() when the screen goes away; until then, actions reach both objects while they
     * live.
     */
    protected BaseActionHandler(Object activity, Object viewModel) {
        this.activityRef = AppComponent.of(activity);
        this.modelRef = AppComponent.of(viewModel);
    }

    // The activity while it lives, else an empty stream.
    protected BoardPageStream activity() {
        return activityRef.get();
    }

    protected BoardPageStream model() {
        return modelRef.get();
    }

    protected void withActivity(Consumer action) {
        activity().forEach(action);
    }

    protected void withModel(Consumer action) {
        model().forEach(action);
    }

    protected void withActivityAndModel(BiConsumer action) {
        // The action is nested so that it runs only when the activity and the model are both
        // present.
        activity().forEach(a -> model().forEach(m -> action.accept(a, m)));
    }

    /**
     * Swaps both references for empty ones, so later actions do nothing; the private fields cannot
     * be set back.
     */
    public void release() {
        activityRef = AppComponent.empty();
        modelRef = AppComponent.empty();
    }
}
