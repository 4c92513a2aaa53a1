/*
 * Lets BannerViewModel be injected through the BaseObject injector map: Bind puts the Builder of
 * the Component subcomponent into that map under BannerViewModel's class, and that Builder creates
 * the subcomponent that fills the view model's fields.
 */
package kr.obdafen.bandi.di.banner;

import baseobject.BaseObject;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;
import kr.obdafen.bandi.banner.BannerViewModel;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import dagger.Subcomponent;

public class BannerModule {

	@dagger.Module
	public interface Bind {
	    @Binds
	    @IntoMap
	    @BaseObjectKey(BannerViewModel.class)
	    AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

	@Subcomponent
	public interface Component extends AndroidInjector<BannerViewModel> {
	    @Subcomponent.Builder
	    abstract class Builder extends AndroidInjector.Builder<BannerViewModel> {}
	}
}
