/*
 * Lets an EmptyRadioPlayer be injected by class. The subcomponent below implements AndroidInjector
 * for it, and Bind adds the subcomponent's builder to the AndroidInjector.Factory map keyed by
 * EmptyRadioPlayer.class.
 */
package kr.obdafen.bandi.player.di.player;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import baseobject.BaseObject;
import emptyradio.EmptyRadioPlayer;
import dagger.Subcomponent;

public class EmptyRadioPlayerModule {

	@dagger.Module
	public interface Bind {
	    @Binds
	    @IntoMap
	    @BaseObjectKey(EmptyRadioPlayer.class)
	    AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

	@Subcomponent
	public interface Component extends AndroidInjector<EmptyRadioPlayer> {
	    @Subcomponent.Builder
	    abstract class Builder extends AndroidInjector.Builder<EmptyRadioPlayer> {
	    }
	}
}
