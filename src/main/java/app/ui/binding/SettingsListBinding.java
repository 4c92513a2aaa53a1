/*
 * Binds a settings layout that has no variables and no observed fields. The constructor resolves a
 * ListView, eight RadioButtons and two RadioGroups by id and hands them to
 * AbstractSettingsBinding, and the rebind cycle only clears the dirty flag. Its work is view
 * lookup; nothing is written to the views at bind time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.R;
public class SettingsListBinding extends AbstractSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Every child view is found by id: the ListView at index 11, radio buttons at 2 to 5 and 7
        // to 10, radioGroup5 at 6 and radioGroupX at 1; index 0 is the tagged root.
        sViewsWithIds.put(R.id.listView, 11);
        sViewsWithIds.put(R.id.radio1, 2);
        sViewsWithIds.put(R.id.radio12, 3);
        sViewsWithIds.put(R.id.radio14, 4);
        sViewsWithIds.put(R.id.radio16, 5);
        sViewsWithIds.put(R.id.radioGroup5, 6);
        sViewsWithIds.put(R.id.radio2, 7);
        sViewsWithIds.put(R.id.radio4, 8);
        sViewsWithIds.put(R.id.radio6, 9);
        sViewsWithIds.put(R.id.radio8, 10);
        sViewsWithIds.put(R.id.radioGroupX, 1);
    }

    // views
    private final ConstraintLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1;

    public SettingsListBinding(DataBindingComponent bindingComponent, View root) {
        // The count 12 sizes the bindings array for indices 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SettingsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved. RadioButtons go to super in index order 2 to 5 then
        // 7 to 10, skipping 6, with the two groups last, 6 before 1, so this order must match the
        // super parameters.
        super(bindingComponent, root, 0
                , (android.widget.ListView) bindings[11]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RadioButton) bindings[9]
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.RadioGroup) bindings[6]
                , (android.widget.RadioGroup) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a pending flag and schedules one pass; that pass only resets it, after which
        // hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no slots registered, no observable change reaches this binding.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole binding step; it keeps hasPendingBindings
        // accurate after each pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
