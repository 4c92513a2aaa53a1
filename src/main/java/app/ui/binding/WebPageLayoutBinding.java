/*
 * Binds a page layout that embeds layout_webview_helper and hands its PageLoader down to that
 * include's binding. setWebModel stores the loader, sets bit 0x1 and schedules a rebind.
 * invalidateAll sets bit 0x2 and invalidates the helper too. executeBindings passes the loader to
 * the helper through setItem when either bit is set, then runs the helper in the same pass.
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

public class WebPageLayoutBinding extends WebPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;
    static {
        // Layout 0 includes layout_webview_helper at slot 1, where the constructor reads the
        // helper binding. The WebView is taken by id into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_webview_helper"},
                new int[]{1},
                new int[]{R.layout.layout_webview_helper});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.webView, 2);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final WebViewHelperBinding webHelper;

    public WebPageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private WebPageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[2]
            );
        // The helper must be assigned before the invalidateAll call at the end of the constructor,
        // because that call invalidates the helper as well.
        this.webHelper = (WebViewHelperBinding) bindings[1];
        setContainedBinding(this.webHelper);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        webHelper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (webHelper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setWebModel(PageLoader WebModel) {
        this.webModel = WebModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageLoader webModel = this.webModel;

        // Mask 0x3 joins the model bit and the refresh bit. Example: after setWebModel alone the
        // flags are 0x1, the test passes, and the helper gets the new loader, even when it is
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read webModel
            webHelper.setItem(webModel);
        }
        // The helper is executed on every pass, after setItem, so a new loader reaches the
        // helper's views in this same pass.
        ViewDataBinding.executeBindingsOn(webHelper);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
