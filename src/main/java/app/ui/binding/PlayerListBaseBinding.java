/*
 * Holds the player-list and top-navigation variables shared by the container and frame player-list
 * layouts, plus a frame view that a subclass may pass as null. Subclasses implement the setters
 * and decide which dirty bit each one sets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import navigation.TopNavigationViewModel;
import kr.obdafen.bandi.playerlist.PlayerListViewModel;

public abstract class PlayerListBaseBinding extends ViewDataBinding {
    @Nullable
    protected PlayerListViewModel mPlayerList;
    @Nullable
    protected TopNavigationViewModel mState;
    /**
     * Non-null only in layouts that have a separate frame around the included content.
     */
    @Nullable
    public final FrameLayout frameLayout2;

    public abstract void setPlayerList(@Nullable PlayerListViewModel playerListViewModel);

    public abstract void setState(@Nullable TopNavigationViewModel topNavigationViewModel);

    protected PlayerListBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout2) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout2 = frameLayout2;
    }
}
