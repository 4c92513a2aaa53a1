package kr.obdafen.bandi.di.playerlist;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.playerlist.PlayerListDelegateEx;

/**
 * Subcomponent that injects members into a PlayerListDelegateEx; its Builder is bound into the
 * map.
 */
@Subcomponent
public interface PlayerListModule$Component extends AndroidInjector<PlayerListDelegateEx> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PlayerListDelegateEx> {
    }
}
