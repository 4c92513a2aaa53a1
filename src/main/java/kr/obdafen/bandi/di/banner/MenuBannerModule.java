/*
 * Adds MenuBannerViewModel to the BaseObject injector map: Bind stores the Builder of Component
 * under that class, and the Builder creates the subcomponent that injects the view model.
 */
package kr.obdafen.bandi.di.banner;

import baseobject.BaseObject;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;
import kr.obdafen.bandi.banner.MenuBannerViewModel;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import dagger.Subcomponent;

public class MenuBannerModule {

	@dagger.Module
	public interface Bind {
	    @Binds
	    @IntoMap
	    @BaseObjectKey(MenuBannerViewModel.class)
	    AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

	/**
	 * Injector for MenuBannerViewModel; its builder backs the map entry in Bind.
	 */
	@Subcomponent
	public interface Component extends AndroidInjector<MenuBannerViewModel> {
	    @Subcomponent.Builder
	    abstract class Builder extends AndroidInjector.Builder<MenuBannerViewModel> {}
	}
}
