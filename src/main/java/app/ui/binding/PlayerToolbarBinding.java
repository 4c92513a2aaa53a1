/*
 * Abstract binding holder that keeps a toolbar's close button, two buttons and an icon view as
 * public final fields, assigned once by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import v.Button;

public abstract class PlayerToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final ImageView iconView;

    /**
     * Subclasses must pass views in this order; _localFieldCount goes directly to ViewDataBinding.
     */
    protected PlayerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton, Button firstButton, Button secondButton, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconView = iconView;
    }
}
