/*
 * Abstract base for the main content layout. It stores the container frame and the top navigation
 * child binding, and holds three view models that a subclass forwards to its child bindings. Each
 * abstract setter is expected to store its model in the matching protected field and schedule a
 * rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;
import navigation.TopNavigationViewModel;

public abstract class ContentLayoutBinding extends ViewDataBinding {

	@SuppressWarnings("unused")
    public final FrameLayout container;
	@SuppressWarnings("unused")
    public final BroadcastUserBinding topNavigation;

	/**
	 * The three model fields are read together in executeBindings of the subclass; any of them may
	 * be null.
	 */
	protected TopNavigationViewModel msettingViewModel;
	
	protected BroadcastViewModel mbroadcastViewModel;

	protected UserInfoViewModel muserInfoViewModel;

	/**
	 * topNavigation is itself a ViewDataBinding from an included layout, not a plain view.
	 */
	protected ContentLayoutBinding(
	        Object bindingComponent, View root, int localFieldCount
	        , FrameLayout container
	        , BroadcastUserBinding topNavigation
        ) {
		super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.topNavigation = topNavigation;
	}

    public abstract void setUserInfoViewModel(@Nullable UserInfoViewModel userInfoViewModel);
    public abstract void setBroadcastViewModel(@Nullable BroadcastViewModel broadcastViewModel);
    public abstract void setSettingViewModel(@Nullable TopNavigationViewModel settingViewModel);
}
