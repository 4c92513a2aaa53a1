/*
 * Binds a panel that holds only the book-info content include and passes the book-info model to
 * it. setBookInfo sets bit 1 and asks for a rebind. executeBindings takes and clears the bits
 * under the lock, hands the model to the include when bit 1 or bit 2 is set, and then runs the
 * include's own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import navigation.TopNavigationViewModel;
import kr.obdafen.bandi.bookinfo.BookInfoViewModel;

import kr.obdafen.bandi.R;
public class BookInfoPanelBinding extends BookInfoBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private long dirtyFlags;

    private final ConstraintLayout rootLayout3;
    private final BookListBinding contentBookInfo;

    static {
        // Two slots: slot 0 is the root ConstraintLayout, and it hosts content_book_info at slot
        // 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0, new String[]{"content_book_info"}, new int[]{1}, new int[]{R.layout.content_book_info});
        VIEW_ID_MAP = null;
    }

    public BookInfoPanelBinding(DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                INCLUDES, VIEW_ID_MAP));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    private BookInfoPanelBinding(final DataBindingComponent bindingComponent, final View root,
                                 final Object[] bindings) {
        // The base receives null for its view argument, where the full layout passes the
        // FrameLayout from slot 1.
        super(bindingComponent, root, 0
                , null
        );
        this.dirtyFlags = -1L;
        this.contentBookInfo = (BookListBinding)bindings[1];
        this.setContainedBinding(this.contentBookInfo);
        this.rootLayout3 = (ConstraintLayout)bindings[0];
        this.rootLayout3.setTag((Object)null);
        this.setRootTag(root);
        // Sets bit 2 and invalidates the include, so the first pass always sends the model, null
        // if setBookInfo has not been called yet.
        this.invalidateAll();
    }

    @Override
    public void setBookInfo(final BookInfoViewModel bookInfo) {
        this.bookInfo = bookInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final TopNavigationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared together under the lock, so a setBookInfo that
            // arrives mid-pass is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BookInfoViewModel bookInfo = this.bookInfo;
        // bit 1: book info, bit 2: everything invalidated
        if ((0x6L & dirtyFlags) != 0x0L) {
            this.contentBookInfo.setBookListViewModel(bookInfo);
        }
        ViewDataBinding.executeBindingsOn(this.contentBookInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding counts as pending while its own bits are non-zero or while the include
        // still has work.
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }
        return this.contentBookInfo.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces whatever was pending instead of being OR-ed in; executeBindings
            // treats it as "send everything".
            this.dirtyFlags = 4L;
        }
        this.contentBookInfo.invalidateAll();
        super.requestRebind();
    }
}
