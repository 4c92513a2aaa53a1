package kr.obdafen.bandi.player.di.player;

import H3.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.player.OnAirAudioPlayer;

/**
 * Registers the OnAirAudioPlayer injector factory in the BaseObject map under its class key.
 */
@dagger.Module
public interface OnAirAudioPlayerModule$Bind {
    @Binds
    @IntoMap
    @BaseObjectKey(OnAirAudioPlayer.class)
    AndroidInjector.Factory<? extends BaseObject> bind(OnAirAudioPlayerModule$Component.Builder builder);
}
