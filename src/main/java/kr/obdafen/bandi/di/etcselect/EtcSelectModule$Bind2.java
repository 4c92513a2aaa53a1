package kr.obdafen.bandi.di.etcselect;

import baseobject.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.etcselect.EtcSelectDialog;

@dagger.Module
public interface EtcSelectModule$Bind2 {

	/**
	 * Registers EtcSelectDialog's injector factory under its class key; a duplicate key would fail
	 * the map multibinding.
	 */
	@Binds
	@IntoMap
	@BaseObjectKey(EtcSelectDialog.class)
	AndroidInjector.Factory<? extends BaseObject> bind(EtcSelectModule$Component2.Builder builder);
}
