/*
 * Abstract binding base that exposes the layout's CheckableTextView to callers through a public
 * final field set once in the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import v.CheckableTextView;

public abstract class CheckableTextBinding extends ViewDataBinding {
    public final CheckableTextView checkableText;

    protected CheckableTextBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                   final CheckableTextView checkableText) {
        super(bindingComponent, root, localFieldCount);
        this.checkableText = checkableText;
    }
}
