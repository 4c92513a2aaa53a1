/*
 * Locates the settings layout's list view, radio groups and radio buttons by resource id and
 * passes them to AbstractSettingsBinding. It binds no variables, so each binding pass only clears
 * flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.R;
public  class SettingsBinding extends AbstractSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root layout,
        // which gives 12 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroupX, 1);
        sViewsWithIds.put(R.id.radio1, 2);
        sViewsWithIds.put(R.id.radio12, 3);
        sViewsWithIds.put(R.id.radio14, 4);
        sViewsWithIds.put(R.id.radio16, 5);
        sViewsWithIds.put(R.id.radioGroup5, 6);
        sViewsWithIds.put(R.id.radio2, 7);
        sViewsWithIds.put(R.id.radio4, 8);
        sViewsWithIds.put(R.id.radio6, 9);
        sViewsWithIds.put(R.id.radio8, 10);
        sViewsWithIds.put(R.id.listView, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts as all ones and becomes 0x1 through the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local field slots, so nothing is observed. Arguments follow the parent's
        // parameter order, so each index must match the table above; for example, radioGroupX
        // comes from slot 1 but is passed last.
        super(bindingComponent, root, 0
                , (ListView) bindings[11]
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[8]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[10]
                , (RadioGroup) bindings[6]
                , (RadioGroup) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. It makes hasPendingBindings report true until
                // executeBindings runs.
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
        // No observable is ever registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are only cleared; there are no views to update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
   }
