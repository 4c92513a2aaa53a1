/*
 * Binds an options screen made of two radio groups, a list and frames. Only the included
 * top-navigation bar takes data: the TopNavigationViewModel passed to setEtcSelect. The setter
 * marks bit 1 and requests a rebind. executeBindings forwards the model when bit 1 or the
 * invalidation bit 2 is set, and then runs the bar's bindings. The radio buttons, list and frames
 * are only handed to the base class, and no binding pass touches them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import navigation.TopNavigationViewModel;

import kr.obdafen.bandi.R;
public class PlaylistOptionsBinding extends EtcSelectListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 means the model was set, and bit 2 means a full invalidation.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final PlayerBarBinding topNavigation;

    static {
        // 15 slots: the root, the tagged frame, the included bar and twelve views looked up by id.
        includes = new ViewDataBinding.IncludedLayouts(15);
        // The bar is included inside the frame at slot 1 and its binding lands at slot 2. The
        // twelve id-mapped views fill slots 3 to 14.
        includes.setIncludes(1, new String[]{"include_top_navigation"}, new int[]{2}, new int[]{R.layout.include_top_navigation});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.radioGroupX, 3);
        viewsWithIds.put(R.id.radio1, 4);
        viewsWithIds.put(R.id.radio12, 5);
        viewsWithIds.put(R.id.radio14, 6);
        viewsWithIds.put(R.id.radio16, 7);
        viewsWithIds.put(R.id.radioGroup5, 8);
        viewsWithIds.put(R.id.radio2, 9);
        viewsWithIds.put(R.id.radio4, 10);
        viewsWithIds.put(R.id.radio6, 11);
        viewsWithIds.put(R.id.radio8, 12);
        viewsWithIds.put(R.id.listView, 13);
        viewsWithIds.put(R.id.frameLayout, 14);
    }

    public PlaylistOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    @Override
    public void setEtcSelect(@Nullable TopNavigationViewModel etcSelect) {
        this.etcSelect = etcSelect;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TopNavigationViewModel pageModel = this.etcSelect;
        // Mask 3 is both bits. For example, flags 2 after invalidateAll still pushes the current
        // model, null included.
        if ((dirtyFlags & 3) != 0) {
            this.topNavigation.setSettingViewModel(pageModel);
        }
        // The bar executes in the same pass, so the forwarded model is applied now.
        executeBindingsOn(this.topNavigation);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone suffices because the mask includes it. The bar is invalidated as well.
            this.mDirtyFlags = 2;
        }
        this.topNavigation.invalidateAll();
        requestRebind();
    }

    private PlaylistOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. They are the list at 13,
        // the frame at 14, buttons 4 to 7 and then 9 to 12, the groups at 8 and then 3, and the
        // frame holding the bar at 1.
        super(bindingComponent, root, 0, (ListView) bindings[13], (FrameLayout) bindings[14], (RadioButton) bindings[4], (RadioButton) bindings[5], (RadioButton) bindings[6], (RadioButton) bindings[7], (RadioButton) bindings[9], (RadioButton) bindings[10], (RadioButton) bindings[11], (RadioButton) bindings[12], (RadioGroup) bindings[8], (RadioGroup) bindings[3], (FrameLayout) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topNavigation = (PlayerBarBinding) bindings[2];
        setContainedBinding(this.topNavigation);
        // The frame at slot 1 was found by its tag, so the tag is cleared like the root's.
        this.frameLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
