package kr.obdafen.bandi.di.fmfrequency;

import baseobject.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.setting.FmFrequencyDelegateEx;

/**
 * Puts the FmFrequencyDelegateEx injector factory into the BaseObject map under that class key.
 */
@dagger.Module
public interface FmFrequencyModule$Bind {
	@Binds
	@IntoMap
	@BaseObjectKey(FmFrequencyDelegateEx.class)
	AndroidInjector.Factory<? extends BaseObject> bind(FmFrequencyModule$Component.Builder builder);
}
