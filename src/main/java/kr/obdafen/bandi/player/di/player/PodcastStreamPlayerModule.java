/*
 * Makes PodcastStreamPlayer injectable by class. Bind puts the builder of the PodcastStreamPlayer
 * subcomponent into the map of AndroidInjector.Factory; an AndroidInjector.Builder is such a
 * factory, which is why the @Binds binding compiles.
 */
package kr.obdafen.bandi.player.di.player;

import baseobject.BaseObject;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.player.PodcastStreamPlayer;
import dagger.Subcomponent;

public class PodcastStreamPlayerModule {

	@dagger.Module
	public interface Bind {
	    @Binds
	    @IntoMap

	    @BaseObjectKey(PodcastStreamPlayer.class)
	    AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder impl);
	}

	@Subcomponent()
	public interface Component extends AndroidInjector<PodcastStreamPlayer> {
	    @Subcomponent.Builder
	    public abstract class Builder extends AndroidInjector.Builder<PodcastStreamPlayer> {}
	}
}
