package kr.obdafen.bandi.player.di.player;

import H3.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.player.OnAirVideoPlayer;

/**
 * Registers the OnAirVideoPlayer injector factory in the BaseObject map under its class key.
 */
@dagger.Module
public interface OnAirVideoPlayerModule$Bind {
    @Binds
    @IntoMap
    @BaseObjectKey(OnAirVideoPlayer.class)
    AndroidInjector.Factory<? extends BaseObject> bind(OnAirVideoPlayerModule$Component.Builder builder);
}
