package kr.obdafen.bandi.di.playerlist;

import baseobject.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.playerlist.PlayerListViewModel;

@dagger.Module
public interface PlayerListModule$Bind2 {
    /**
     * Registers the PlayerListViewModel injector factory under its class key in the same
     * multibound injector map.
     */
    @Binds
    @IntoMap
    @BaseObjectKey(PlayerListViewModel.class)
    AndroidInjector.Factory<? extends BaseObject> bind(PlayerListModule$Component2.Builder builder);
}
