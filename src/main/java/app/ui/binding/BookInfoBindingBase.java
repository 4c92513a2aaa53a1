/*
 * Abstract data-binding base for a layout whose root is a FrameLayout, exposed as rootLayout. It
 * holds two nullable model slots, a TopNavigationViewModel and a BookInfoViewModel, which concrete
 * subclasses fill through the two abstract setters. The constructor only forwards the binding
 * arguments to ViewDataBinding and stores the root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import navigation.TopNavigationViewModel;
import kr.obdafen.bandi.bookinfo.BookInfoViewModel;

public abstract class BookInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @Nullable
    protected TopNavigationViewModel viewModel;
    @Nullable
    protected BookInfoViewModel bookInfo;

    protected BookInfoBindingBase(Object component, View root, int localFieldCount, FrameLayout rootLayout) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable TopNavigationViewModel viewModel);

    public abstract void setBookInfo(@Nullable BookInfoViewModel boardListViewModel);
}
