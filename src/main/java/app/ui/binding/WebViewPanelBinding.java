/*
 * Binds a panel that holds a WebView and an included helper layout, forwarding a PageLoader to the
 * helper. setWebViewModel sets bit 0 and invalidateAll sets bit 1. executeBindings takes and
 * clears the bits under the lock, calls setItem on the helper when either bit is set, and then
 * runs the helper's own bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.webview.PageLoader;

import kr.obdafen.bandi.R;
public class WebViewPanelBinding extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private long dirtyFlags;

    private final FrameLayout rootLayout;
    private final WebViewHelperBinding webViewHelper;

    static {
        // Three slots: 0 is the root FrameLayout, which hosts layout_webview_helper at slot 1, and
        // slot 2 is the WebView found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"layout_webview_helper"}, new int[]{1}, new int[]{R.layout.layout_webview_helper});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.include_navigation_webview_webView, 2);
    }

    public WebViewPanelBinding(DataBindingComponent bindingComponent,
                               final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
                INCLUDES, VIEW_ID_MAP));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    private WebViewPanelBinding(final DataBindingComponent bindingComponent, final View root,
                                final Object[] bindings) {
        // Only the WebView from slot 2 goes to WebViewBinding, which exposes it as webView.
        super(bindingComponent, root, 0
                , (WebView)bindings[2]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.webViewHelper = (WebViewHelperBinding)bindings[1];
        this.setContainedBinding(this.webViewHelper);
        this.setRootTag(root);
        // Leaves bit 1 set, so the first pass sends the helper the loader, null if none has been
        // set.
        this.invalidateAll();
    }

    @Override
    public void setWebViewModel(final PageLoader webViewModel) {
        // Stored in the base's webViewModel field, which executeBindings reads.
        this.webViewModel = webViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PageLoader webViewModel = this.webViewModel;
        // bit 0: view model changed, bit 1: everything invalidated
        if ((0x3L & dirtyFlags) != 0x0L) {
            // For example, flags 0x1 after setWebViewModel match mask 0x3, so the helper gets the
            // new loader.
            this.webViewHelper.setItem(webViewModel);
        }
        ViewDataBinding.executeBindingsOn(this.webViewHelper);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }
        // Pending when this binding or the helper still has work.
        return this.webViewHelper.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 replaces pending bits, and the helper is invalidated too, so both rebind
            // fully.
            this.dirtyFlags = 2L;
        }
        this.webViewHelper.invalidateAll();
        super.requestRebind();
    }
}
