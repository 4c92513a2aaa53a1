package kr.obdafen.bandi.player.di.player;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.player.AodStreamPlayer;

/**
 * Subcomponent that injects members into an AodStreamPlayer; its Builder is what the map entry
 * returns.
 */
@Subcomponent
public interface AodStreamPlayerModule$Component extends AndroidInjector<AodStreamPlayer> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AodStreamPlayer> {
    }
}
