package kr.obdafen.bandi.player.di.player;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.player.OnAirAudioPlayer;

/**
 * Subcomponent that injects an OnAirAudioPlayer; its Builder backs the map entry.
 */
@Subcomponent
public interface OnAirAudioPlayerModule$Component extends AndroidInjector<OnAirAudioPlayer> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnAirAudioPlayer> {
    }
}
