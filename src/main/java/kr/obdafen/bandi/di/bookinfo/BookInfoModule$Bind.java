package kr.obdafen.bandi.di.bookinfo;

import core.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.bookinfo.BookInfoDelegateEx;

/**
 * Adds BookInfoDelegateEx's injector factory to the multibound map, keyed by its class.
 */
@dagger.Module
public interface BookInfoModule$Bind {
    @Binds
    @IntoMap
    @BaseObjectKey(BookInfoDelegateEx.class)
    AndroidInjector.Factory<? extends BaseObject> bind(BookInfoModule$Component.Builder builder);
}
