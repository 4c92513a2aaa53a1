/*
 * Registers injectors for PlayerListDelegateEx and PlayerListViewModel so that an object can be
 * injected by looking up its class. For each type, a Dagger subcomponent extends AndroidInjector
 * of that type, and a companion module's @Binds @IntoMap method files that subcomponent's builder
 * in a multibound map keyed by the class named in @BaseObjectKey.
 */
package kr.obdafen.bandi.di.playerlist;

import baseobject.BaseObject;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.playerlist.PlayerListDelegateEx;
import dagger.Subcomponent;
import kr.obdafen.bandi.playerlist.PlayerListViewModel;

public class PlayerListModule {

	@dagger.Module
	public interface Bind {
	    /**
	     * Dagger accepts the builder as the bound value because AndroidInjector.Builder implements
	     * AndroidInjector.Factory.
	     */
	    @Binds
	    @IntoMap
	    @BaseObjectKey(PlayerListDelegateEx.class)
	    AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

	@Subcomponent
	public interface Component extends AndroidInjector<PlayerListDelegateEx> {
	    @Subcomponent.Builder
	    abstract class Builder extends AndroidInjector.Builder<PlayerListDelegateEx> {
	    }
	}

	@dagger.Module
	public interface Bind2 {
	    @Binds
	    @IntoMap
	    @BaseObjectKey(PlayerListViewModel.class)
	    AndroidInjector.Factory<? extends BaseObject> bind(Component2.Builder builder);
	}

	@Subcomponent
	public interface Component2 extends AndroidInjector<PlayerListViewModel> {
	    @Subcomponent.Builder
	    abstract class Builder extends AndroidInjector.Builder<PlayerListViewModel> {
	    }
	}
}
