/*
 * Abstract holder for a dialog's two buttons and four text views, each set once by the constructor
 * and public for callers; it declares no view model or setter, so it binds no data.
 */
package app.ui.binding;

import android.view.View;

public abstract class DialogButtonsBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final v.Button confirmButton;
    @androidx.annotation.NonNull
    public final v.Button cancelButton;
    @androidx.annotation.NonNull
    public final v.TextView titleText;
    @androidx.annotation.NonNull
    public final v.TextView messageText;
    @androidx.annotation.NonNull
    public final v.TextView leftText;
    @androidx.annotation.NonNull
    public final v.TextView rightText;

    /**
     * Views arrive in field declaration order; DialogButtonsBindingImpl fills them from its mapped
     * view slots.
     */
    protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , v.Button confirmButton
        , v.Button cancelButton
        , v.TextView titleText
        , v.TextView messageText
        , v.TextView leftText
        , v.TextView rightText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.leftText = leftText;
        this.rightText = rightText;
    }

}
