/*
 * Abstract data-binding base that stores five views of a list item (an icon, two text views, a
 * checkable text view and a divider) as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import v.CheckableTextView;
import v.TextView;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final CheckableTextView checkableView;
    public final View divider;

    /**
     * The argument order differs from the field order: divider, title, checkable, icon, subtitle.
     */
    protected ItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            View divider, TextView titleView, CheckableTextView checkableView,
            ImageView iconView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.titleView = titleView;
        this.checkableView = checkableView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
