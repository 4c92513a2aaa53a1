package kr.obdafen.bandi.di.playerlist;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.playerlist.PlayerListViewModel;

/**
 * Subcomponent that injects members into a PlayerListViewModel; its Builder is bound into the map.
 */
@Subcomponent
public interface PlayerListModule$Component2 extends AndroidInjector<PlayerListViewModel> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PlayerListViewModel> {
    }
}
