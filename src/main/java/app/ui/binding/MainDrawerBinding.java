/*
 * Binds a drawer layout whose two includes, content_main and side_navigation, have their own
 * bindings, and forwards nine view models to them. Each setter stores its view model, sets one
 * dirty bit and schedules a rebind. executeBindings then pushes each changed view model into the
 * child or children that use it and runs both children in the same pass. content_main receives the
 * broadcast, banner group, caption, board, mini player, player and main view models.
 * side_navigation receives main, user info and the menu banner.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import kr.obdafen.bandi.R;
import kr.obdafen.bandi.banner.BannerViewModel;
import kr.obdafen.bandi.banner.MenuBannerViewModel;
import kr.obdafen.bandi.board.BoardPagingViewModel;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.caption.CaptionViewModel;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;
import player.PlayerViewModel;

public class MainDrawerBinding extends DrawerMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;
    static {
        // Layout 0 has three slots: the DrawerLayout root at 0, content_main at 1 and
        // side_navigation at 2, which is where the constructor reads the two child bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"content_main", "side_navigation"},
                new int[]{1, 2},
                new int[]{R.layout.content_main, R.layout.side_navigation});
        sViewIds = null;
    }
    // views
    private final MainActivityBinding mContentMain;
    private final MainBinding mSideNavigation;

    public MainDrawerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private MainDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DrawerLayout) bindings[0]
            );
        this.drawerLayout.setTag(null);
        this.mContentMain = (MainActivityBinding) bindings[1];
        // Each include is registered as a child of this binding. Both must be assigned before
        // invalidateAll below, because that call invalidates them too.
        setContainedBinding(this.mContentMain);
        this.mSideNavigation = (MainBinding) bindings[2];
        setContainedBinding(this.mSideNavigation);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is the refresh bit and lies in every mask in executeBindings, so the next pass
            // forwards all nine view models, nulls included.
            mDirtyFlags = 0x200L;
        }
        mContentMain.invalidateAll();
        mSideNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first, then each child's.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mContentMain.hasPendingBindings()) {
            return true;
        }
        if (mSideNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBroadcastViewModel(BroadcastViewModel Broadcast) {
        // The setters use these bits: 0x1 board, 0x2 main, 0x4 broadcast, 0x8 caption, 0x10 mini
        // player, 0x20 menu banner, 0x40 player, 0x80 user info and 0x100 banner group. In
        // executeBindings each bit is paired with 0x200.
        this.broadcastViewModel = Broadcast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setBannerViewModel(BannerViewModel BannerGroup) {
        this.bannerViewModel = BannerGroup;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCaptionViewModel(CaptionViewModel Caption) {
        this.captionViewModel = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setBoardPagingViewModel(BoardPagingViewModel Board) {
        this.boardPagingViewModel = Board;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setMenuBannerViewModel(MenuBannerViewModel Banner) {
        this.menuBannerViewModel = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setMiniPlayerViewModel(MiniPlayerViewModel Player) {
        this.miniPlayerViewModel = Player;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setUserInfoViewModel(UserInfoViewModel UserInfo) {
        this.userInfoViewModel = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPlayerViewModel(PlayerViewModel AppState) {
        this.playerViewModel = AppState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(MainViewModel Main) {
        this.mainViewModel = Main;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BoardPagingViewModel board = boardPagingViewModel;
        MainViewModel main = mainViewModel;
        BroadcastViewModel broadcast = broadcastViewModel;
        CaptionViewModel caption = captionViewModel;
        MiniPlayerViewModel player = miniPlayerViewModel;
        MenuBannerViewModel banner = menuBannerViewModel;
        PlayerViewModel appState = playerViewModel;
        UserInfoViewModel userInfo = userInfoViewModel;
        BannerViewModel bannerGroup = bannerViewModel;

        // Each block forwards one view model only when its own bit or the refresh bit is set.
        // Example: after setCaptionViewModel alone the flags are 0x8, so only the 0x208 test
        // passes and content_main receives just the caption.
        if ((dirtyFlags & 0x204L) != 0) {
            // read broadcast as broadcastViewModel
            mContentMain.setBroadcastViewModel(broadcast);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // read bannerGroup as bannerViewModel
            mContentMain.setBannerViewModel(bannerGroup);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // read caption as captionViewModel
            mContentMain.setCaptionViewModel(caption);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // read board as boardViewModel
            mContentMain.setBoardViewModel(board);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // read player as miniPlayerViewModel
            mContentMain.setMiniPlayerViewModel(player);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // read appState
            mContentMain.setPlayerViewModel(appState);
        }
        // Main is the only view model sent to both children: content_main gets it as the playback
        // view model, and side_navigation gets it as the main view model.
        if ((dirtyFlags & 0x202L) != 0) {
            // read main
            mContentMain.setPlaybackViewModel(main);
            // read main
            mSideNavigation.setMainViewModel(main);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // read userInfo
            mSideNavigation.setUserInfoViewModel(userInfo);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // read banner
            mSideNavigation.setBannerViewModel(banner);
        }
        // Both children are executed on every pass, after the setters above, so values just
        // forwarded reach their views in this same pass.
        ViewDataBinding.executeBindingsOn(mContentMain);
        ViewDataBinding.executeBindingsOn(mSideNavigation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
