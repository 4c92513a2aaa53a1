package kr.obdafen.bandi.di.etcselect;

import baseobject.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.etcselect.EtcSelectView;

/**
 * Adds the EtcSelectView injector factory to the BaseObject map, keyed by class, so lookups find
 * this subcomponent.
 */
@dagger.Module
public interface EtcSelectModule$Bind {
	// Bind the EtcSelectView
	@Binds
	@IntoMap
	@BaseObjectKey(EtcSelectView.class)
	AndroidInjector.Factory<? extends BaseObject> bind(EtcSelectModule$Component.Builder builder);
}
