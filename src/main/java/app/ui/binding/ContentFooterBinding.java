/*
 * Holds six footer views as public final fields for a layout binding with no model variable: an
 * image button, two buttons and three text views. A subclass supplies the views and the
 * observed-field count through the constructor and does the actual binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import v.Button;
import v.TextView;

public abstract class ContentFooterBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView countView;

    protected ContentFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton actionButton
        , Button firstButton
        , Button secondButton
        , TextView titleView
        , TextView dateView
        , TextView countView
    ) {
        // The super call runs first, so the view fields are still null while the library sets up
        // its listener slots from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleView = titleView;
        this.dateView = dateView;
        this.countView = countView;
    }

}
