package kr.obdafen.bandi.player.di.player;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import H3.BaseObject;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.player.AodStreamPlayer;

/**
 * Puts the AodStreamPlayer injector factory into the BaseObject multibinding map, keyed by its
 * class.
 */
@dagger.Module
public interface AodStreamPlayerModule$Bind {

    @Binds
    @IntoMap
    @BaseObjectKey(AodStreamPlayer.class)
    AndroidInjector.Factory<? extends BaseObject> bind(AodStreamPlayerModule$Component.Builder builder);
}
