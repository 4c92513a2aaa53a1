/*
 * Holds the views of a layout with no bound expressions. mapBindings fills a five-slot array, with
 * the root LinearLayout at 0 and four views found by id at 1 to 4, which the parent binding
 * receives. With zero observable slots, onFieldChange never marks anything, and executeBindings
 * only clears the bit that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.R;
import v.Button;

public class PlayerControlsBarBinding extends PlayerToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view is found by its id; the numbers are the array indices the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dislike_button, 1);
        sViewsWithIds.put(R.id.favorite, 2);
        sViewsWithIds.put(R.id.like_button, 3);
        sViewsWithIds.put(R.id.option_button, 4);
    }
    // views
    private final LinearLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the super constructor gets 0), so no change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to update; clearing the bits is what lets hasPendingBindings turn false
            // after a pass.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public PlayerControlsBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlayerControlsBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (ImageView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a full rebind and keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
