/*
 * Adds CaptionViewModel to the BaseObject injector map: Bind stores the Builder of Component under
 * that class, and the Builder creates the subcomponent that fills the view model's fields.
 */
package kr.obdafen.bandi.di.caption;

import baseobject.BaseObject;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.caption.CaptionViewModel;
import dagger.Subcomponent;

public class CaptionModule {

	@dagger.Module
	public interface Bind {
	    @Binds
	    @IntoMap
	    @BaseObjectKey(CaptionViewModel.class)
	    AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

	/**
	 * Injector for CaptionViewModel; its builder backs the Bind map entry.
	 */
	@Subcomponent
	public interface Component extends AndroidInjector<CaptionViewModel> {
	    @Subcomponent.Builder
	    abstract class Builder extends AndroidInjector.Builder<CaptionViewModel> {}
	}
}
