/*
 * Declares an abstract data-binding base type that holds one Button and three TextView references
 * for a layout, each fixed once in the constructor and exposed as a final, non-null field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import v.Button;
import v.TextView;

public abstract class ControlsBinding extends ViewDataBinding {

    @NonNull
    public final Button subscribeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView descText;

    /**
     * Subclasses pass the views they located; the three leading values go unchanged to
     * ViewDataBinding.
     */
    protected ControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button subscribeButton
        , TextView titleText
        , TextView priceText
        , TextView descText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscribeButton = subscribeButton;
        this.titleText = titleText;
        this.priceText = priceText;
        this.descText = descText;
    }
}
