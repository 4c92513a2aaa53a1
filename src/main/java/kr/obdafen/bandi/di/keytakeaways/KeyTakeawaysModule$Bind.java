package kr.obdafen.bandi.di.keytakeaways;

import baseobject.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.keytakeaways.KeyTakeawaysActivity;

// Dagger binder and module class members
@dagger.Module
public interface KeyTakeawaysModule$Bind {
	/**
	 * Keys the KeyTakeawaysActivity injector factory in the BaseObject map rather than the
	 * activity map.
	 */
	@Binds
	@IntoMap
	@BaseObjectKey(KeyTakeawaysActivity.class)
	AndroidInjector.Factory<? extends BaseObject> bind(KeyTakeawaysModule$Component.Builder builder);
}
