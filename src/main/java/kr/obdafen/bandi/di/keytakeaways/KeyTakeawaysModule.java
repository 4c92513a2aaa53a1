/*
 * Adds KeyTakeAwaysDelegateEx to the BaseObject injector map: Bind keys the Builder of Component
 * by that class, and the Builder creates the subcomponent that fills the delegate's fields.
 */
package kr.obdafen.bandi.di.keytakeaways;

import baseobject.BaseObject;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.keytakeaways.KeyTakeAwaysDelegateEx;
import dagger.Subcomponent;

public class KeyTakeawaysModule {

	// Dagger binder and module class members
	@dagger.Module
	public interface Bind {
		@Binds
		@IntoMap
		@BaseObjectKey(KeyTakeAwaysDelegateEx.class)
		AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

	@Subcomponent
	public interface Component extends AndroidInjector<KeyTakeAwaysDelegateEx> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<KeyTakeAwaysDelegateEx> {}
	}
}
