/*
 * Binds a PageLoader to the layout. setItem and field changes set dirty bits and request a rebind,
 * and executeBindings then reads and clears the bits under the lock. That pass re-registers
 * listeners on loadingVisible (slot 0) and errorVisible (slot 1) and sets the visibility of
 * subtitleView and titleView from those fields.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import app.ui.binding.WebViewHelperBinding;
import app.webview.PageLoader;
import v.TextView;

/**
 * Binding of layout_webview_helper: over a web view it shows the loading view while the page loads and
 * the error view when loading failed. Dirty bits: 0x1 loadingVisible, 0x2 errorVisible, 0x4 a new page
 * loader, 0x8 a full rebind.
 */
public class LayoutWebviewHelperBinding extends WebViewHelperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces the value with
     * 0x8 so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public LayoutWebviewHelperBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutWebviewHelperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable listener slots that executeBindings uses, 0 and 1.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setItem(@Nullable PageLoader webViewModel) {
        this.mItem = webViewModel;
        synchronized (this) {
            // 0x4 makes the next pass run both blocks and move both listeners onto the new
            // loader's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the only change id handled here; a change in slot 0 marks loading dirty
        // (0x1), and one in any other slot marks error dirty (0x2).
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a change arriving during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageLoader item = mItem;
        // 0xd is 0x1|0x4|0x8, covering a loading change, a new loader or a full rebind. For
        // example, dirty 0x2 skips this block, since 0x2 & 0xd is 0.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableBoolean loading = item != null ? item.loadingVisible : null;
            // Re-registering moves the slot 0 listener to the current loader's field, or drops it
            // when the loader is null; a null item or field then counts as false.
            updateRegistration(0, loading);
            boolean loadingVisible = loading != null && loading.get();
            ViewBindingAdapters.setVisibilityGone(this.subtitleView, !loadingVisible);
        }
        // 0xe is 0x2|0x4|0x8, so an error change, a new loader or a full rebind reaches this
        // block, and a loading-only change (0x1) does not.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean error = item != null ? item.errorVisible : null;
            updateRegistration(1, error);
            boolean errorVisible = error != null && error.get();
            ViewBindingAdapters.setVisibilityGone(this.titleView, !errorVisible);
        }
    }
}
