/*
 * Binds a frame layout holding a WebView and an included helper header, and forwards a PageLoader
 * to that helper. setItem marks bit 0x1 and asks for a rebind. executeBindings passes the loader
 * to the helper's setItem and then runs the helper's pending bindings. Invalidation and pending
 * checks also cover the helper.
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
public class WebViewLayoutBinding2 extends WebViewItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // There are three slots. The FrameLayout root (slot 0) includes layout_webview_helper,
        // whose binding goes into slot 1, and the WebView is found by id at slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_webview_helper"},
            new int[] {1},
            new int[] {R.layout.layout_webview_helper});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.include_primary_webview_webView, 2);
    }
    // views
    private final FrameLayout rootLayout;
    private final WebViewHelperBinding webviewHelper;

    public WebViewLayoutBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private WebViewLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the WebView is passed to the base class.
        super(bindingComponent, root, 0
            , (WebView) bindings[2]
            );
        this.webviewHelper = (WebViewHelperBinding) bindings[1];
        // As a contained binding, the helper sends its rebind requests through this binding.
        setContainedBinding(this.webviewHelper);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The helper is invalidated too, since its views are not covered by this binding's flags.
        webviewHelper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (webviewHelper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setItem(PageLoader Item) {
        // The value is stored in item, which executeBindings reads. Bit 0x1 lies in mask 0x3, so
        // the next pass sends the loader to the helper.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PageLoader Item = item;

        // Example: after invalidateAll only bit 0x2 is set, which matches 0x3, so the helper
        // receives the loader even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
                this.webviewHelper.setItem(Item);
        }
        // Runs after setItem so the helper applies the loader in this same pass.
        executeBindingsOn(webviewHelper);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
