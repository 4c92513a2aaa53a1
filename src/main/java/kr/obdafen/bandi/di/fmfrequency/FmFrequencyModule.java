/*
 * Adds FmFrequencyDelegateEx to the BaseObject injector map: Bind stores the Builder of Component
 * under that class, and the Builder creates the subcomponent that injects the delegate.
 */
package kr.obdafen.bandi.di.fmfrequency;

import baseobject.BaseObject;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.setting.FmFrequencyDelegateEx;
import dagger.Subcomponent;

public class FmFrequencyModule {

	@dagger.Module
	public interface Bind {
		/**
		 * The Builder is an AndroidInjector.Factory, so it goes into the map directly.
		 */
		@Binds
		@IntoMap
		@BaseObjectKey(FmFrequencyDelegateEx.class)
		AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

	@Subcomponent
	public interface Component extends AndroidInjector<FmFrequencyDelegateEx> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<FmFrequencyDelegateEx> {}
	}
}
