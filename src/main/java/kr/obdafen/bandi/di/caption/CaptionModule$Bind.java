package kr.obdafen.bandi.di.caption;

import core.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.caption.CaptionViewModel;

/**
 * Adds CaptionViewModel's injector factory to the multibound map, keyed by its class.
 */
@dagger.Module
public interface CaptionModule$Bind {
    @Binds
    @IntoMap
    @BaseObjectKey(CaptionViewModel.class)
    AndroidInjector.Factory<? extends BaseObject> bind(CaptionModule$Component.Builder builder);
}
