/*
 * Binds a web view screen with a top bar and four image buttons, and passes a PageLoader to an
 * included helper layout. setViewModel sets bit 0, invalidateAll sets bit 1, and executeBindings
 * takes and clears the bits under the lock. When either bit is set it gives the helper the loader,
 * and then it runs the helper's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.webview.PageLoader;

import kr.obdafen.bandi.R;
public class WebViewLayoutBinding extends WebViewBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;
    private final WebViewHelperBinding webViewHelper;

    static {
        // Slot 0 is the root and hosts layout_webview_helper at slot 1; slots 2 to 7 come from the
        // id map below, eight slots in all.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, new String[]{"layout_webview_helper"}, new int[]{1}, new int[]{R.layout.layout_webview_helper});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.webview, 2);
        VIEW_ID_MAP.put(R.id.topBarView, 3);
        VIEW_ID_MAP.put(R.id.backButton, 4);
        VIEW_ID_MAP.put(R.id.shareButton, 5);
        VIEW_ID_MAP.put(R.id.likeButton, 6);
        VIEW_ID_MAP.put(R.id.menuButton, 7);
    }

    public WebViewLayoutBinding(DataBindingComponent bindingComponent,
                                final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8,
                INCLUDES, VIEW_ID_MAP));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    private WebViewLayoutBinding(final DataBindingComponent bindingComponent, final View root,
                                 final Object[] bindings) {
        // The base receives slots 3, 4, 6, 5, 7 and then 2, with likeButton before shareButton.
        // The position must match the base constructor's parameter list.
        super(bindingComponent, root, 0
                , (View)bindings[3], (ImageButton)bindings[4], (ImageButton)bindings[6], (ImageButton)bindings[5]
                , (ImageButton)bindings[7], (WebView)bindings[2]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.webViewHelper = (WebViewHelperBinding)bindings[1];
        this.setContainedBinding(this.webViewHelper);
        this.setRootTag(root);
        // The constructor ends with bit 1 set, so the first binding pass always calls setItem,
        // with null if no loader was set.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(final PageLoader viewModel) {
        this.viewModel = viewModel;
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
        final PageLoader viewModel = this.viewModel;
        // bit 0: view model changed, bit 1: everything invalidated
        if ((0x3L & dirtyFlags) != 0x0L) {
            // Mask 0x3 matches a new loader (0x1) or a full invalidate (0x2); a pass with neither
            // bit leaves the helper's item unchanged.
            this.webViewHelper.setItem(viewModel);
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
        // Reports work while own bits are set or while the helper has pending bindings.
        return this.webViewHelper.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 replaces any pending bits, and invalidating the helper makes the next pass
            // rebind all of it.
            this.dirtyFlags = 2L;
        }
        this.webViewHelper.invalidateAll();
        super.requestRebind();
    }
}
