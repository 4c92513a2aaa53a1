package kr.obdafen.bandi.di.etcselect;

import baseobject.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.etcselect.EtcListViewModel;

@dagger.Module
public interface EtcSelectModule$Bind3 {

	/**
	 * Maps EtcListViewModel to its subcomponent builder so injection of that BaseObject resolves
	 * through this factory.
	 */
	@Binds
	@IntoMap
	@BaseObjectKey(EtcListViewModel.class)
	AndroidInjector.Factory<? extends BaseObject> bind(EtcSelectModule$Component3.Builder builder);
}
