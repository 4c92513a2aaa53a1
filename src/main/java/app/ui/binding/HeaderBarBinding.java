/*
 * Binds a header layout that has no variables. The root LinearLayoutCompat is slot 0, and four
 * views found by id fill slots 1 to 4, which are cast and handed to the parent constructor. The
 * field count is 0 and onFieldChange always returns false, so nothing observable is tracked.
 * executeBindings only clears the bit that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.R;
import v.Button;
import v.TextView;

public class HeaderBarBinding extends ControlsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by their id rather than by a layout tag. Each number is the
     * index the constructor reads from the bindings array.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.viewSeparator, 1);
        sViewIds.put(R.id.titleText, 2);
        sViewIds.put(R.id.subtitleText, 3);
        sViewIds.put(R.id.actionButton, 4);
    }
    // views
    private final LinearLayoutCompat rootLayout;

    public HeaderBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }
    /**
     * Slot 4 is cast to v.Button, then slots 2, 3 and 1 are cast to v.TextView in that argument
     * order.
     */
    private HeaderBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here must match the parent constructor; the separator in slot 1 is passed
        // where a TextView is expected, so the cast fails if that view is not a v.TextView.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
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
        // Always false, since the field count of 0 leaves nothing registered to change.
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
