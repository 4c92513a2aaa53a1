/*
 * Holds the views of a layout with a title, a message and two buttons. A subclass finds the four
 * widgets and passes them to the constructor, which stores them as public final fields so callers
 * can use them directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import v.Button;
import v.TextView;

public abstract class ButtonPairBinding extends ViewDataBinding {

	@SuppressWarnings("unused")
    public final Button positiveButton;
	@SuppressWarnings("unused")
    public final Button negativeButton;
	@SuppressWarnings("unused")
    public final TextView titleText;
	@SuppressWarnings("unused")
    public final TextView messageText;

	/**
	 * localFieldCount is passed to ViewDataBinding unchanged and sets how many observable slots a
	 * subclass may register; the four views are stored as given.
	 */
	protected ButtonPairBinding(Object bindingComponent, View root, int localFieldCount
            , Button positiveButton
            , Button negativeButton
            , TextView titleText
            , TextView messageText
    ) {
		super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.messageText = messageText;
	}
}
