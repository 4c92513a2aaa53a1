package kr.obdafen.bandi.player.di.player;

import A4.PilotFmPlayer;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a PilotFmPlayer; its Builder backs the map entry.
 */
@Subcomponent
public interface PilotFmPlayerModule$Component extends AndroidInjector<PilotFmPlayer> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PilotFmPlayer> {
    }
}
