package kr.obdafen.bandi.di.banner;

import core.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.banner.MenuBannerViewModel;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;

/**
 * Adds MenuBannerViewModel's injector factory to the multibound map, keyed by its class.
 */
@dagger.Module
public interface MenuBannerModule$Bind {
    @Binds
    @IntoMap
    @BaseObjectKey(MenuBannerViewModel.class)
    AndroidInjector.Factory<? extends BaseObject> bind(MenuBannerModule$Component.Builder builder);
}
