/*
 * Lets a PilotFmPlayer be injected by class. A subcomponent extending AndroidInjector of
 * PilotFmPlayer creates the injector, and Bind adds its builder to the AndroidInjector.Factory map
 * under PilotFmPlayer.class.
 */
package kr.obdafen.bandi.player.di.player;

import app.radio.PilotFmPlayer;
import baseobject.BaseObject;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import dagger.Subcomponent;

public class PilotFmPlayerModule {

	@dagger.Module
	public interface Bind {
	    @Binds
	    @IntoMap
	    @BaseObjectKey(PilotFmPlayer.class)
	    AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

	@Subcomponent
	public interface Component extends AndroidInjector<PilotFmPlayer> {
	    @Subcomponent.Builder
	    abstract class Builder extends AndroidInjector.Builder<PilotFmPlayer> {
	    }
	}
}
