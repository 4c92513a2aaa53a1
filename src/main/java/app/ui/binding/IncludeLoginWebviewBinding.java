/*
 * Binds a layout holding a WebView and an included layout_webview_helper, whose
 * WebViewHelperBinding sits at slot 1 as a contained child. No observable fields are registered,
 * so the only state is dirtyFlags: setWebViewModel sets 0x1, invalidateAll sets 0x2, and
 * executeBindings hands the model to the helper's setItem when either bit is set. The child's own
 * bindings run at the end of every pass, and its pending state and invalidation are folded into
 * this binding's.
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

public class IncludeLoginWebviewBinding extends WebViewBinding4 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout mboundView0;
    private long dirtyFlags = -1L;
    
    static {
        // Three slots: 0 the root, 1 the included helper binding, 2 the WebView; setIncludes
        // attaches to slot 0 the include whose binding lands in slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] {"layout_webview_helper"}, new int[] {1}, new int[] {R.layout.layout_webview_helper});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.webView, 2);
    }
    
    
    
    public IncludeLoginWebviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observable slots, so no field change can arrive here.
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
        // 0x3 is the model bit plus the invalidateAll bit, so the helper also receives the model,
        // possibly null, on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.webViewHelper.setItem(webViewModel);
        }
        // Runs outside the mask so the helper flushes its own pending changes even when this
        // binding had none.
        ViewDataBinding.executeBindingsOn(this.webViewHelper);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        // A pending change in the helper counts as pending here, because executeBindings is what
        // runs it.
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
        webViewHelper.invalidateAll();
        requestRebind();
    }
    
    private final WebViewHelperBinding webViewHelper;
    /**
     * webViewHelper is assigned before the final invalidateAll, which calls
     * webViewHelper.invalidateAll and needs the reference set.
     */
    private IncludeLoginWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(WebView) bindings[2]
            );
        this.webViewHelper = (WebViewHelperBinding) bindings[1];
        setContainedBinding(this.webViewHelper);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
