/*
 * Binds a frame layout that includes the player-list content layout and passes the
 * PlayerListViewModel to it. setPlayerList marks bit 1 and requests a rebind. executeBindings
 * forwards the model when bit 1 or the invalidation bit 4 is set, and then runs the nested
 * binding. setState only stores the model in the base field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import navigation.TopNavigationViewModel;
import kr.obdafen.bandi.playerlist.PlayerListViewModel;

import kr.obdafen.bandi.R;
public class PlayerListFrameBinding extends PlayerListBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 means the player list was set, and bit 4 means a full invalidation.
     */
    private long mDirtyFlags;
    @Nullable
    private final PlayerListBinding3 playerListBinding;
    @NonNull
    private final FrameLayout rootLayout;

    static {
        includes.setIncludes(0, new String[]{"content_player_list"}, new int[]{1}, new int[]{R.layout.content_player_list});
        // There are no id lookups; both slots come from tags and the include.
        viewsWithIds = null;
    }

    public PlayerListFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlayerListViewModel PlayerListModel = this.mPlayerList;
        // Mask 5 is bits 1 and 4. After invalidateAll (flags 4), the model is forwarded even if it
        // is still null.
        if ((dirtyFlags & 5) != 0) {
            this.playerListBinding.setPlaylist(PlayerListModel);
        }
        // Runs the child's pending work even when nothing was forwarded, since the child may have
        // changes of its own.
        executeBindingsOn(this.playerListBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.playerListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, and the child is invalidated as well so it re-binds fully.
            this.mDirtyFlags = 4;
        }
        this.playerListBinding.invalidateAll();
        requestRebind();
    }

    private PlayerListFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout has no separate frame view, so the base class receives null for
        // frameLayout2.
        super(bindingComponent, root, 0, null);
        this.mDirtyFlags = -1;
        this.playerListBinding = (PlayerListBinding3) bindings[1];
        setContainedBinding(this.playerListBinding);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
