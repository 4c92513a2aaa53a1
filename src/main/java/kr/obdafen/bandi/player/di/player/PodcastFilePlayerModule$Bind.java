package kr.obdafen.bandi.player.di.player;

import core.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.player.PodcastFilePlayer;

@dagger.Module
public interface PodcastFilePlayerModule$Bind {
    /**
     * Adds the PodcastFilePlayer injector to the BaseObject map, keyed by class, so it can be
     * found at run time.
     */
    @Binds
    @IntoMap

    @BaseObjectKey(PodcastFilePlayer.class)
    AndroidInjector.Factory<? extends BaseObject> bind(PodcastFilePlayerModule$Component.Builder impl);
}
