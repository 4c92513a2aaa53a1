/*
 * Makes OnAirVideoPlayer injectable by class. The Component subcomponent provides an
 * AndroidInjector for it, and the Bind module's @IntoMap binding stores that subcomponent's
 * builder as the factory under the OnAirVideoPlayer key.
 */
package kr.obdafen.bandi.player.di.player;

import baseobject.BaseObject;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.player.OnAirVideoPlayer;
import dagger.Subcomponent;

public class OnAirVideoPlayerModule {

	@dagger.Module
	public interface Bind {
	    @Binds
	    @IntoMap
	    @BaseObjectKey(OnAirVideoPlayer.class)
	    AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

	@Subcomponent
	public interface Component extends AndroidInjector<OnAirVideoPlayer> {
	    @Subcomponent.Builder
	    abstract class Builder extends AndroidInjector.Builder<OnAirVideoPlayer> {
	    }
	}
}
