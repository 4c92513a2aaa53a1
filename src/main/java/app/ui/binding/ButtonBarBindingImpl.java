/*
 * Locates the views of a layout with an image button, two buttons and three text views, and hands
 * them to ContentFooterBinding without binding any data. With zero local fields and no setters,
 * the only dirty bit is the full-refresh bit, and executeBindings just clears it.
 */
package app.ui.binding;

import android.view.View;

import kr.obdafen.bandi.R;
public class ButtonBarBindingImpl extends ContentFooterBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to view slots 1 to 6 so mapBindings finds these views by id; slot 0 is
        // the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.messageText, 3);
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.positiveButton, 5);
        sViewsWithIds.put(R.id.negativeButton, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ButtonBarBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ButtonBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base class in the order 1, 5, 6, 2, 3, 4; count 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (v.Button) bindings[5]
            , (v.Button) bindings[6]
            , (v.TextView) bindings[2]
            , (v.TextView) bindings[3]
            , (v.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
        // No fields are ever registered, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole pass, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
