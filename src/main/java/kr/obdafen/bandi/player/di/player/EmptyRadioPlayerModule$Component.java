package kr.obdafen.bandi.player.di.player;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import z4.EmptyRadioPlayer;

/**
 * Subcomponent that injects an EmptyRadioPlayer; its Builder backs the map entry.
 */
@Subcomponent
public interface EmptyRadioPlayerModule$Component extends AndroidInjector<EmptyRadioPlayer> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EmptyRadioPlayer> {
    }
}
