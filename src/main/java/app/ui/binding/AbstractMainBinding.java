/*
 * Abstract data-binding base that exposes four views of a main layout as public final fields and
 * holds three variables (a MainViewModel, a BroadcastViewModel and a MainState) for a subclass to
 * bind. All three setters are abstract, so a concrete subclass decides how each assignment marks
 * views for rebinding. Only mainState can be read back, through its getter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.main.MainState;
import kr.obdafen.bandi.main.MainViewModel;

import v.AnimatedView;

public abstract class AbstractMainBinding extends ViewDataBinding {
    public final View dimView;
    public final View shadowView;
    public final AnimatedView progressView;
    public final ImageButton closeButton;
    protected MainViewModel playbackViewModel;
    protected BroadcastViewModel broadcastState;
    protected MainState mainState;

    /**
     * super records the root view and the number of observable local fields before the four views
     * handed in by the subclass are stored.
     */
    protected AbstractMainBinding(Object bindingComponent, View root, int localFieldCount, View dimView, View shadowView, AnimatedView progressView, ImageButton closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.dimView = dimView;
        this.shadowView = shadowView;
        this.progressView = progressView;
        this.closeButton = closeButton;
    }

    public abstract void setPlaybackViewModel(MainViewModel playbackViewModel);

    public abstract void setBroadcastState(BroadcastViewModel broadcastState);

    /**
     * Returns whatever the subclass last stored, or null before any setMainState call.
     */
    public MainState getMainState() {
        return this.mainState;
    }

    public abstract void setMainState(MainState mainState);

}
