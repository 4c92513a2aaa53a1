/*
 * Declares the toolbar's close button, two buttons and icon as public final fields, with no model
 * variable. The subclass passes the views it finds by id and a zero observed-field count through
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import v.Button;

public abstract class ToolbarBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final ImageView iconView;

    protected ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , Button firstButton
        , Button secondButton
        , ImageView iconView
    ) {
        // The library sets up its listener slots from _localFieldCount before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconView = iconView;
    }

}
