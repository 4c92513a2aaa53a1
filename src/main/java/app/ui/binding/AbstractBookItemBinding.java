/*
 * Base binding for a book row layout. It holds final references to two text views and an image
 * view, which a concrete binding finds in the inflated view tree and passes to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import v.TextView;
import kr.obdafen.bandi.bookinfo.BookDetailHolder;

public abstract class AbstractBookItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final TextView subtitleView;

    /**
     * The current row model. Subclasses read it when binding and when a tap arrives, and it is
     * null until one is set.
     */
    protected BookDetailHolder mBookItemViewModel;

    protected AbstractBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, ImageView thumbnailView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
        this.subtitleView = subtitleView;
    }

    public abstract void setBookItemViewModel(@Nullable BookDetailHolder bookItemViewModel);

}
