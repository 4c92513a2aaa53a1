/*
 * Binds the key-takeaways screen. The included top-navigation bar receives the
 * TopNavigationViewModel, and the web view is loaded with the delegate's web content. Each setter
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings snapshots and clears the
 * flags, pushes only the values whose bits are set, and then runs the nested bar's bindings.
 * invalidateAll sets a catch-all bit and also invalidates the bar, and hasPendingBindings checks
 * both this binding and the bar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import navigation.TopNavigationViewModel;
import kr.obdafen.bandi.keytakeaways.KeyTakeAwaysDelegateEx;
import v.Button;

import kr.obdafen.bandi.R;
public class KeyTakeawaysBinding extends KeyTakeawaysBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit meanings are as follows. Bit 1 means the nested bar reported a change, bit 2 means state
     * was set, bit 4 means the delegate was set, and bit 8 means a full invalidation.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The root (layout index 0) includes the top-navigation layout, and its binding lands at
        // slot 2 of the 4-slot array.
        includes.setIncludes(0, new String[]{"include_top_navigation"}, new int[]{2}, new int[]{R.layout.include_top_navigation});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.key_takeaways_layout_closeButton, 3);
    }

    public KeyTakeawaysBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private boolean onChangeTopNavigation(PlayerBarBinding TopNavigation, int fieldId) {
        // Only field id 0 marks the bar dirty. Any other id reports no change, so no rebind
        // follows from it.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopNavigation((PlayerBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setKeyTakeaways(@Nullable KeyTakeAwaysDelegateEx keyTakeaways) {
        // The field is stored before the bit is set, so a pass triggered by the rebind request
        // reads the new delegate.
        this.mKeyTakeaways = keyTakeaways;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable TopNavigationViewModel state) {
        this.mState = state;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter racing with this pass
            // therefore sets bits for the next pass instead of having them wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TopNavigationViewModel pageModel = this.mState;
        KeyTakeAwaysDelegateEx keyTakeaways = this.mKeyTakeaways;
        // Mask 10 is bits 2 and 8, so the bar is refreshed after setState or invalidateAll. For
        // example, setKeyTakeaways alone leaves flags at 4, and 4 & 10 = 0, so the bar is skipped.
        long pageModelFlags = dirtyFlags & 10;
        // Mask 12 is bits 4 and 8. After invalidateAll (flags 8), the content is reloaded even if
        // the delegate has not changed.
        long keyTakeawaysFlags = 12 & dirtyFlags;
        String str = null;
        // With a null delegate, str stays null, and loadWebContent is still called with that null
        // below.
        if (keyTakeawaysFlags != 0 && keyTakeaways != null) {
            str = keyTakeaways.getWebContent();
        }
        if (pageModelFlags != 0) {
            this.topNavigation.setSettingViewModel(pageModel);
        }
        if (keyTakeawaysFlags != 0) {
            ViewBindingAdapters.loadWebContent(this.webView, str);
        }
        // Runs the bar's pending bindings in the same pass, so it is updated together with this
        // layout.
        executeBindingsOn(this.topNavigation);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested bar can have work of its own even when this binding's flags are clear.
        if (this.topNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is needed, since both masks in executeBindings include it.
            this.mDirtyFlags = 8;
        }
        this.topNavigation.invalidateAll();
        requestRebind();
    }

    private KeyTakeawaysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views this layout lacks (title, title button, divider, the two constraint layouts and
        // actions) are passed as null. Slot 3 is the close button, slot 2 is the included bar and
        // slot 1 is the web view.
        super(bindingComponent, root, 1, (Button) bindings[3], null, null, null, null, null, (PlayerBarBinding) bindings[2], (WebView) bindings[1], null);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the bar to this binding so the bar's rebind requests are routed through this one.
        setContainedBinding(this.topNavigation);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
