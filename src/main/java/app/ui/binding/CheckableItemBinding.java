/*
 * Binds a layout of a CheckableFrameLayout root around a CheckableTextView, with no variables to
 * bind. The constructor unpacks the two mapped views, hands the text view to the base class and
 * calls invalidateAll. From then on, mDirtyFlags only says whether one trivial binding pass is
 * outstanding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import v.CheckableFrameLayout;
import v.CheckableTextView;

import kr.obdafen.bandi.R;
public class CheckableItemBinding extends CheckableTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Initialised to -1 so the binding already reports pending work while the constructor is still
     * running.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final CheckableFrameLayout mboundView0;

    static {
        viewsWithIds = new SparseIntArray();
        // The text view is found by id and placed at slot 1. The root occupies slot 0.
        viewsWithIds.put(R.id.checkableText, 1);
    }

    public CheckableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped from the root view; the private constructor casts and distributes
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view properties depend on data here, so a pass only resets the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with just one bit and then schedules the pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckableTextView) bindings[1]);
        this.mboundView0 = (CheckableFrameLayout) bindings[0];
        // The root's tag is cleared so setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
