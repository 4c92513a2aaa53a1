/*
 * Makes AodStreamPlayer injectable by class. A Dagger subcomponent for AndroidInjector of
 * AodStreamPlayer builds the injector, and Bind puts that builder into the multibound
 * AndroidInjector.Factory map under the AodStreamPlayer key.
 */
package kr.obdafen.bandi.player.di.player;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;
import baseobject.BaseObject;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.player.AodStreamPlayer;
import dagger.Subcomponent;

public class AodStreamPlayerModule {

	@dagger.Module
	public interface Bind {

	    @Binds
	    @IntoMap
	    @BaseObjectKey(AodStreamPlayer.class)
	    AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

	@Subcomponent
	public interface Component extends AndroidInjector<AodStreamPlayer> {
	    @Subcomponent.Builder
	    abstract class Builder extends AndroidInjector.Builder<AodStreamPlayer> {
	    }
	}
}
