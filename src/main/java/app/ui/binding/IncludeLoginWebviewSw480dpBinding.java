/*
 * Binds a layout with a WebView and an included layout_webview_helper whose WebViewHelperBinding,
 * at slot 1, is held as a contained child. With no observable slots, the only state is dirtyFlags:
 * setWebViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings passes the stored
 * PageLoader to the helper's setItem when either bit is set, then always runs the helper's own
 * bindings; pending checks and invalidation also reach the helper.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.R;

import app.webview.PageLoader;

public class IncludeLoginWebviewSw480dpBinding extends WebViewBinding4 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout mboundView0;
    private long dirtyFlags = -1L;
    
    static {
        // Slot 0 is the root containing the include, slot 1 the helper binding and slot 2 the
        // WebView found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] {"layout_webview_helper"}, new int[] {1}, new int[] {R.layout.layout_webview_helper});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.webView, 2);
    }
    
    
    
    public IncludeLoginWebviewSw480dpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered (the super call passes 0), so this never marks
        // anything dirty.
        return false;
    }

    @Override
    public void setWebViewModel(PageLoader webViewModel) {
        this.model = webViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PageLoader webViewModel = model;
        // 0x3 covers a new model and invalidateAll, so the first pass hands the helper the model
        // even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.webViewHelper.setItem(webViewModel);
        }
        // Called on every pass so changes made inside the helper are flushed even when this
        // binding itself was clean.
        ViewDataBinding.executeBindingsOn(this.webViewHelper);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        // The helper's pending work counts here because only this binding's executeBindings runs
        // it.
        if (webViewHelper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the helper as well makes its next pass re-evaluate all of its own
        // expressions.
        webViewHelper.invalidateAll();
        requestRebind();
    }
    
    private final WebViewHelperBinding webViewHelper;
    private IncludeLoginWebviewSw480dpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(WebView) bindings[2]
            );
        // Must be assigned before invalidateAll at the end of the constructor, which calls into
        // webViewHelper.
        this.webViewHelper = (WebViewHelperBinding) bindings[1];
        
        setContainedBinding(this.webViewHelper);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
