/*
 * Binds a splash layout that declares no variables or observables. The constructor maps four views
 * and passes three of them to SplashBinding. The dirty flag only records whether the single, empty
 * binding pass is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.R;

import v.TextView;

public class SplashBinding2 extends SplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Slots 1 to 3 are found by view id, and slot 0 holds the root layout.
        VIEW_IDS.put(R.id.splash_layer, 1);
        VIEW_IDS.put(R.id.footer_label, 2);
        VIEW_IDS.put(R.id.intro_logo, 3);
    }
    /**
     * Starts at -1L, but the constructor's invalidateAll replaces it with 0x1, the only bit this
     * binding uses.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SplashBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private SplashBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SplashBinding takes slot 2 first, then slot 1, then slot 3, so these casts must follow
        // that parameter order, not slot order.
        super(bindingComponent, root, 0
            , (kr.obdafen.bandi.intro.EBSSplashView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A single bit is enough because executeBindings has nothing to update
                // selectively.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and none can mark this
        // binding dirty.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so it only clears the flag under the lock so that
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
}
