package kr.obdafen.bandi.di.banner;

import core.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.banner.BannerViewModel;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;

/**
 * Adds BannerViewModel's injector factory to the multibound map keyed by BaseObject class.
 */
@dagger.Module
public interface BannerModule$Bind {
    @Binds
    @IntoMap
    @BaseObjectKey(BannerViewModel.class)
    AndroidInjector.Factory<? extends BaseObject> bind(BannerModule$Component.Builder builder);
}
