/*
 * Binds a footer layout that has only a root view and no expressions. mapBindings collects slot 0
 * alone, and the field count of 0 means no listener is ever registered. The dirty bits only let
 * hasPendingBindings report true until the first executeBindings clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.board.ReportPresenter;

public class BoardFooterBinding extends BoardItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = null;
    // views
    private final View mRoot;

    public BoardFooterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewIds));
    }
    private BoardFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRoot = (View) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this class ever sets.
            mDirtyFlags = 0x2L;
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
    public void setBoardItem(ReportPresenter BoardItem) {
        // The presenter is only stored: no bit is set and no rebind is scheduled, because
        // executeBindings reads nothing from it.
        this.boardItem = BoardItem;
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
