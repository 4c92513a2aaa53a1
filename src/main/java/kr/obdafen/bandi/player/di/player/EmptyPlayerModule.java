/*
 * Lets an EmptyPlayer be injected by class. Its subcomponent is an AndroidInjector for
 * EmptyPlayer, and Bind's @Binds @IntoMap method adds the subcomponent builder to the factory map
 * under EmptyPlayer.class.
 */
package kr.obdafen.bandi.player.di.player;

import baseobject.BaseObject;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.player.EmptyPlayer;
import dagger.Subcomponent;

public class EmptyPlayerModule {

	@dagger.Module
	public interface Bind {
	    @Binds
	    @IntoMap
	    @BaseObjectKey(EmptyPlayer.class)
	    AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

	@Subcomponent
	public interface Component extends AndroidInjector<EmptyPlayer> {
	    @Subcomponent.Builder
	    abstract class Builder extends AndroidInjector.Builder<EmptyPlayer> {
	    }
	}
}
