package kr.obdafen.bandi.player.di.player;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.player.OnAirVideoPlayer;

/**
 * Subcomponent that injects an OnAirVideoPlayer; its Builder backs the map entry.
 */
@Subcomponent
public interface OnAirVideoPlayerModule$Component extends AndroidInjector<OnAirVideoPlayer> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnAirVideoPlayer> {
    }
}
