package kr.obdafen.bandi.di.playerlist;

import baseobject.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.playerlist.PlayerListDelegateEx;

@dagger.Module
public interface PlayerListModule$Bind {
    /**
     * Registers the PlayerListDelegateEx injector factory in the map keyed by class, so injection
     * looks it up by that key.
     */
    @Binds
    @IntoMap
    @BaseObjectKey(PlayerListDelegateEx.class)
    AndroidInjector.Factory<? extends BaseObject> bind(PlayerListModule$Component.Builder builder);
}
