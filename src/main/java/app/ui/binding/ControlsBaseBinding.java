/*
 * Abstract data binding holder that keeps two buttons and three text views from one layout as
 * public final fields, set once by a subclass constructor; it declares no variables and no
 * rebinding logic of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import v.Button;
import v.TextView;

public abstract class ControlsBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;

    /**
     * Subclasses pass views already resolved from the layout, in this positional order;
     * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
     * subclass will register.
     */
    protected ControlsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button firstButton, Button secondButton, TextView subtitleView, TextView timeView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.titleView = titleView;
    }
}
