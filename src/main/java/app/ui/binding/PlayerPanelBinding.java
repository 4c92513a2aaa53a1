/*
 * Binds a player panel with the same id-to-slot table and cast order as PlayerLayoutBinding: the
 * root ConstraintLayout is slot 0 and ten views found by id fill slots 1 to 10. It has no
 * variables, setters or registered observables. invalidateAll sets bit 0x1, and executeBindings
 * only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.R;

public class PlayerPanelBinding extends PlayerControlsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // This table must stay in step with the casts in the constructor. Slot 0 is not listed
        // because it holds the root view.
        sViewIds.put(R.id.textActionGroup, 1);
        sViewIds.put(R.id.imageCover, 2);
        sViewIds.put(R.id.viewLine, 3);
        sViewIds.put(R.id.playerTitle, 4);
        sViewIds.put(R.id.actionInfoGroup, 5);
        sViewIds.put(R.id.imageAlbum, 6);
        sViewIds.put(R.id.imagePrev, 7);
        sViewIds.put(R.id.buttonPlay, 8);
        sViewIds.put(R.id.imageNext, 9);
        sViewIds.put(R.id.buttonRepeat, 10);
    }
    // views
    private final ConstraintLayout rootLayout;

    public PlayerPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }
    /**
     * The casts read slots 6 to 10 first, then 5, 2, 1, 4 and 3, which matches the parent's
     * parameters rather than slot order.
     */
    private PlayerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (Button) bindings[10]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (v.TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only bit; no other method in this class sets one.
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
        // Clearing the bits is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
