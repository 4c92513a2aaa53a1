/*
 * Binds a web panel layout that has no variables. The root LinearLayout is slot 0, and the back
 * button, WebView, action button and share button are found by id in slots 1 to 4. Nothing is
 * observed or bound, so executeBindings only clears the 0x1 bit that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.R;
import v.Button;

public class WebPanelBinding extends WebControlsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // Each number is the index the constructor casts: slots 1 and 4 must be ImageButtons, 2 a
        // WebView and 3 a v.Button.
        sViewIds.put(R.id.backButton, 1);
        sViewIds.put(R.id.panelWebView, 2);
        sViewIds.put(R.id.panelActionButton, 3);
        sViewIds.put(R.id.shareButton, 4);
    }
    // views
    private final LinearLayout rootLayout;

    public WebPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }
    /**
     * Arguments go in the parent's order (back, action, share, web view), which reads slots 1, 3,
     * 4 and 2.
     */
    private WebPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (Button) bindings[3]
            , (ImageButton) bindings[4]
            , (WebView) bindings[2]
            );
        // Slot 0 is the root, whose tag is cleared once it is mapped.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
