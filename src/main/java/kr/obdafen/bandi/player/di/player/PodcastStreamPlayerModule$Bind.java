package kr.obdafen.bandi.player.di.player;

import core.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.player.PodcastStreamPlayer;

@dagger.Module
public interface PodcastStreamPlayerModule$Bind {
    /**
     * Adds the PodcastStreamPlayer injector to the BaseObject map, keyed by class, so it can be
     * found at run time.
     */
    @Binds
    @IntoMap

    @BaseObjectKey(PodcastStreamPlayer.class)
    AndroidInjector.Factory<? extends BaseObject> bind(PodcastStreamPlayerModule$Component.Builder impl);
}
