/*
 * Declares an abstract binding for a drawer screen: it holds one reference for each screen view
 * model, plus the root DrawerLayout, and leaves every setter to a subclass. The constructor passes
 * the binding component, root view and observable-slot count straight to ViewDataBinding, then
 * stores the drawer. Nothing in this class assigns the view-model fields, so they stay null until
 * a subclass setter does.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import player.PlayerViewModel;
import kr.obdafen.bandi.banner.BannerViewModel;
import kr.obdafen.bandi.banner.MenuBannerViewModel;
import kr.obdafen.bandi.board.BoardPagingViewModel;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.caption.CaptionViewModel;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;

public abstract class DrawerMainBinding extends ViewDataBinding {
    protected MainViewModel mainViewModel;
    protected BoardPagingViewModel boardPagingViewModel;
    protected BannerViewModel bannerViewModel;
    protected BroadcastViewModel broadcastViewModel;
    protected MiniPlayerViewModel miniPlayerViewModel;
    protected PlayerViewModel playerViewModel;
    protected CaptionViewModel captionViewModel;
    protected UserInfoViewModel userInfoViewModel;
    protected MenuBannerViewModel menuBannerViewModel;
    /**
     * Final and public: set once by the constructor and read by callers that need the drawer
     * itself.
     */
    public final DrawerLayout drawerLayout;

    /**
     * localFieldCount is the number of observable slots the subclass tracks; it goes to
     * ViewDataBinding unchanged.
     */
    protected DrawerMainBinding(Object bindingComponent, View root, int localFieldCount, DrawerLayout drawerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
    }

    public abstract void setBroadcastViewModel(BroadcastViewModel broadcastViewModel);

    public abstract void setBannerViewModel(BannerViewModel bannerViewModel);

    public abstract void setCaptionViewModel(CaptionViewModel captionViewModel);

    public abstract void setBoardPagingViewModel(BoardPagingViewModel boardPagingViewModel);

    public abstract void setMenuBannerViewModel(MenuBannerViewModel menuBannerViewModel);

    public abstract void setMiniPlayerViewModel(MiniPlayerViewModel miniPlayerViewModel);

    public abstract void setUserInfoViewModel(UserInfoViewModel userInfoViewModel);

    public abstract void setPlayerViewModel(PlayerViewModel playerViewModel);

    public abstract void setMainViewModel(MainViewModel mainViewModel);
}
