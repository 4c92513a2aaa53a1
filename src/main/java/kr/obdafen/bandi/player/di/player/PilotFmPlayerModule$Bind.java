package kr.obdafen.bandi.player.di.player;

import A4.PilotFmPlayer;

import H3.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;

/**
 * Registers the PilotFmPlayer injector factory in the BaseObject map under its class key.
 */
@dagger.Module
public interface PilotFmPlayerModule$Bind {
    @Binds
    @IntoMap
    @BaseObjectKey(PilotFmPlayer.class)
    AndroidInjector.Factory<? extends BaseObject> bind(PilotFmPlayerModule$Component.Builder builder);
}
