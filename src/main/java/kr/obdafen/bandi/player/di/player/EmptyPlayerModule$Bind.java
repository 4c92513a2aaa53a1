package kr.obdafen.bandi.player.di.player;

import H3.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.player.EmptyPlayer;

/**
 * Registers the EmptyPlayer injector factory in the BaseObject map under EmptyPlayer.class.
 */
@dagger.Module
public interface EmptyPlayerModule$Bind {
    @Binds
    @IntoMap
    @BaseObjectKey(EmptyPlayer.class)
    AndroidInjector.Factory<? extends BaseObject> bind(EmptyPlayerModule$Component.Builder builder);
}
