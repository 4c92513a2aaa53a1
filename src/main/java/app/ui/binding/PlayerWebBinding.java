/*
 * Binds a layout with a web view and an included web-view helper layout, and forwards the
 * PageLoader to the helper. setWebViewModel stores the loader in the base field, marks bit 1 and
 * requests a rebind. executeBindings passes the loader on when bit 1 or the invalidation bit 2 is
 * set, and then runs the helper's bindings. invalidateAll and hasPendingBindings also cover the
 * helper.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.webview.PageLoader;

import kr.obdafen.bandi.R;
public class PlayerWebBinding extends WebViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 means the loader was set, and bit 2 means a full invalidation.
     */
    private long mDirtyFlags;
    @NonNull
    private final WebViewHelperBinding helperBinding;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // The helper is included in the root and lands at slot 1. The web view is found by id at
        // slot 2.
        includes.setIncludes(0, new String[]{"layout_webview_helper"}, new int[]{1}, new int[]{R.layout.layout_webview_helper});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.include_navigation_webview_webView, 2);
    }

    public PlayerWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public void setWebViewModel(@Nullable PageLoader webViewModel) {
        this.webViewModel = webViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PageLoader pageModel = this.webViewModel;
        // Mask 3 covers both bits, so either a new loader or a full invalidation forwards it, null
        // included.
        if ((dirtyFlags & 3) != 0) {
            this.helperBinding.setItem(pageModel);
        }
        // Runs the helper's bindings in the same pass so the forwarded loader takes effect
        // immediately.
        executeBindingsOn(this.helperBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.helperBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the invalidation bit alone. The helper gets its own
            // invalidateAll so it re-binds too.
            this.mDirtyFlags = 2;
        }
        this.helperBinding.invalidateAll();
        requestRebind();
    }

    private PlayerWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The web view at slot 2 goes to the base class, and the helper at slot 1 is kept here.
        super(bindingComponent, root, 0, (WebView) bindings[2]);
        this.mDirtyFlags = -1;
        this.helperBinding = (WebViewHelperBinding) bindings[1];
        setContainedBinding(this.helperBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
