package kr.obdafen.bandi.player.di.player;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.player.EmptyPlayer;

/**
 * Members-injection subcomponent for EmptyPlayer, built through the Builder bound in the map.
 */
@Subcomponent
public interface EmptyPlayerModule$Component extends AndroidInjector<EmptyPlayer> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EmptyPlayer> {
    }
}
