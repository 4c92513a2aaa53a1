/*
 * Binds a web view screen that has a top bar and four image buttons, and forwards a PageLoader to
 * an included helper layout. setViewModel sets bit 0 and invalidateAll sets bit 1. executeBindings
 * clears the bits under the lock, gives the helper the loader when either bit is set, and then
 * runs the helper's pending bindings.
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
public class WebViewLayoutAltBinding extends WebViewBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;
    private final WebViewHelperBinding webViewHelper;

    static {
        // Eight slots: 0 is the root, which hosts layout_webview_helper at slot 1, and slots 2 to
        // 7 are the views found by id below.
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

    public WebViewLayoutAltBinding(DataBindingComponent bindingComponent,
                                   final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8,
                INCLUDES, VIEW_ID_MAP));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    private WebViewLayoutAltBinding(final DataBindingComponent bindingComponent, final View root,
                                    final Object[] bindings) {
        // Slots go to the base in the order 3, 4, 6, 5, 7, 2, so slot 6 (likeButton) comes before
        // slot 5 (shareButton). This order has to follow the base constructor's parameters.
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
        // Leaves bit 1 set, so the first pass hands the helper the loader, which is null until
        // setViewModel is called.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(final PageLoader viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // The property id 19 is the one reported to this binding's property-change listeners.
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
            // Either bit matches mask 0x3. For example, flags 0x1 from setViewModel re-send the
            // loader without invalidating the helper's other views.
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
        // Pending while this binding's bits are non-zero or while the helper still has work.
        return this.webViewHelper.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 replaces any pending bits, and the helper is invalidated so the next pass
            // rebinds it fully.
            this.dirtyFlags = 2L;
        }
        this.webViewHelper.invalidateAll();
        super.requestRebind();
    }
}
