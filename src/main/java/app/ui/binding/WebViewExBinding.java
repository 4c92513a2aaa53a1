/*
 * Binds a layout whose root view is itself the WebViewEx, so a single slot serves as both the root
 * and the web view. There are no variables, and the dirty bit only marks one pending binding pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.widget.WebViewEx;

public class WebViewExBinding extends WebViewBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Initialised to -1 and then set to 1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public WebViewExBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No includes and no id map: the only slot is the root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No data-dependent views, so a pass just resets the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private WebViewExBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebViewEx) bindings[0]);
        // The root is the web view, so its tag is cleared before setRootTag attaches this binding.
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
