/*
 * Binds a screen that includes two nested layouts, a top-navigation bar and a player-list content
 * layout, and forwards one variable to each. The PlayerListViewModel goes to the list binding and
 * the TopNavigationViewModel goes to the bar. Setters record a bit and request a rebind.
 * executeBindings forwards only the changed values and then runs both nested bindings.
 * invalidateAll and hasPendingBindings likewise cover this binding and both children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import navigation.TopNavigationViewModel;
import kr.obdafen.bandi.playerlist.PlayerListViewModel;

import kr.obdafen.bandi.R;
public class PlayerListContainerBinding extends PlayerListBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit meanings are as follows. Bit 1 means the player list was set, bit 2 means state was set
     * and bit 4 means a full invalidation. The field starts at -1 until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final PlayerListBinding3 playerListBinding;
    @Nullable
    private final PlayerBarBinding topNavigation;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The list layout is included directly in the root and lands at slot 3. The top-navigation
        // layout is included inside the frame at slot 1 and lands at slot 2.
        includes.setIncludes(0, new String[]{"content_player_list"}, new int[]{3}, new int[]{R.layout.content_player_list});
        includes.setIncludes(1, new String[]{"include_top_navigation"}, new int[]{2}, new int[]{R.layout.include_top_navigation});
        // No view is looked up by id; each slot is either a tagged view or an include.
        viewsWithIds = null;
    }

    public PlayerListContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    public void setPlayerList(@Nullable PlayerListViewModel PlayerList) {
        this.mPlayerList = PlayerList;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlayerListViewModel PlayerListModel = this.mPlayerList;
        TopNavigationViewModel pageModel = this.mState;
        // Mask 6 is bits 2 and 4, so the bar is refreshed after setState or invalidateAll.
        long pageModelFlags = dirtyFlags & 6;
        // Mask 5 is bits 1 and 4. For example, setState alone leaves flags at 2, and 2 & 5 = 0, so
        // the list binding is not touched.
        if ((dirtyFlags & 5) != 0) {
            this.playerListBinding.setPlaylist(PlayerListModel);
        }
        if (pageModelFlags != 0) {
            this.topNavigation.setSettingViewModel(pageModel);
        }
        // Both children execute in this same pass, bar first, so the values forwarded above are
        // applied now.
        executeBindingsOn(this.topNavigation);
        executeBindingsOn(this.playerListBinding);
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
        // Either child may still have its own pending work after this binding's flags are clear.
        if (this.topNavigation.hasPendingBindings()) {
            return true;
        }
        if (this.playerListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, since both masks in executeBindings include it.
            this.mDirtyFlags = 4;
        }
        this.topNavigation.invalidateAll();
        this.playerListBinding.invalidateAll();
        requestRebind();
    }

    private PlayerListContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the frame that contains the included bar. It is handed to the base class as
        // frameLayout2.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        this.mDirtyFlags = -1;
        this.frameLayout2.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playerListBinding = (PlayerListBinding3) bindings[3];
        // Linking each child to this binding routes the child's rebind requests through it.
        setContainedBinding(this.playerListBinding);
        this.topNavigation = (PlayerBarBinding) bindings[2];
        setContainedBinding(this.topNavigation);
        setRootTag(root);
        invalidateAll();
    }
}
