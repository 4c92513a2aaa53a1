/*
 * Binds a screen made of two included layouts, a top navigation bar and a book-info content list,
 * and passes one view model to each. Each setter stores its model, sets a bit in dirtyFlags and
 * asks for a rebind. executeBindings then takes and clears the bits under the lock and hands each
 * model only to the include whose bits are set. Last, it runs both includes' pending bindings in
 * the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import navigation.TopNavigationViewModel;
import kr.obdafen.bandi.bookinfo.BookInfoViewModel;

import kr.obdafen.bandi.R;
public class BookInfoLayoutBinding extends BookInfoBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private long dirtyFlags;

    private final ConstraintLayout rootLayout2;
    private final BookListBinding contentBookInfo;
    private final PlayerBarBinding topNavigation;

    static {
        // Four slots: 0 is the root, 1 a FrameLayout, and 2 and 3 are the includes. Slot 0 hosts
        // content_book_info at slot 3 and slot 1 hosts include_top_navigation at slot 2, which is
        // why the constructor casts index 3 to BookListBinding and index 2 to PlayerBarBinding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"content_book_info"}, new int[]{3}, new int[]{R.layout.content_book_info});
        INCLUDES.setIncludes(1, new String[]{"include_top_navigation"}, new int[]{2}, new int[]{R.layout.include_top_navigation});
        VIEW_ID_MAP = null;
    }

    public BookInfoLayoutBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                INCLUDES, VIEW_ID_MAP));
    }

    /**
     * The local field count passed up is 0, so no observable is ever registered and no field
     * change can ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    private BookInfoLayoutBinding(final DataBindingComponent bindingComponent, final View root,
                                  final Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout)bindings[1]
        );
        // Any start value works, because invalidateAll at the end of the constructor overwrites it
        // with bit 2.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag((Object)null);
        this.rootLayout2 = (ConstraintLayout)bindings[0];
        this.rootLayout2.setTag((Object)null);
        this.contentBookInfo = (BookListBinding)bindings[3];
        // Links the include to this binding as its child; the navigation include gets the same
        // call below.
        this.setContainedBinding(this.contentBookInfo);
        this.topNavigation = (PlayerBarBinding)bindings[2];
        this.setContainedBinding(this.topNavigation);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setBookInfo(final BookInfoViewModel bookInfo) {
        this.bookInfo = bookInfo;
        synchronized (this) {
            // Bit 1 alone reaches only the content include. For example, flags 0x2 match mask 0x6
            // but not 0x5, so the navigation bar is not touched in that pass.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final TopNavigationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TopNavigationViewModel viewModel = this.viewModel;
        final BookInfoViewModel bookInfo = this.bookInfo;
        // bit 0: view model, bit 1: book info, bit 2: everything invalidated
        if ((0x6L & dirtyFlags) != 0x0L) {
            this.contentBookInfo.setBookListViewModel(bookInfo);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.topNavigation.setSettingViewModel(viewModel);
        }
        // Runs the children's pending bindings now, so their views show the models just handed to
        // them in this same pass.
        ViewDataBinding.executeBindingsOn(this.topNavigation);
        ViewDataBinding.executeBindingsOn(this.contentBookInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }
        if (this.topNavigation.hasPendingBindings()) {
            return true;
        }
        if (this.contentBookInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 2, which both masks in executeBindings contain,
            // so the next pass re-sends both models even when they are null. Both includes are
            // invalidated too, so they rebind in full.
            this.dirtyFlags = 4L;
        }
        this.topNavigation.invalidateAll();
        this.contentBookInfo.invalidateAll();
        super.requestRebind();
    }
}
