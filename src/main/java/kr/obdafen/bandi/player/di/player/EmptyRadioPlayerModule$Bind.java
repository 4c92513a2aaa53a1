package kr.obdafen.bandi.player.di.player;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;

import H3.BaseObject;
import z4.EmptyRadioPlayer;

/**
 * Registers the EmptyRadioPlayer injector factory in the BaseObject map under its class key.
 */
@dagger.Module
public interface EmptyRadioPlayerModule$Bind {
    @Binds
    @IntoMap
    @BaseObjectKey(EmptyRadioPlayer.class)
    AndroidInjector.Factory<? extends BaseObject> bind(EmptyRadioPlayerModule$Component.Builder builder);
}
