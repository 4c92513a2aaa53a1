package kr.obdafen.bandi.di.setting;

import baseobject.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.setting.SettingPage;

@dagger.Module
public interface SettingModule$Bind {
    /**
     * Registers the SettingPage injector factory under its class key in the injector map.
     */
    @Binds
    @IntoMap
    @BaseObjectKey(SettingPage.class)
    AndroidInjector.Factory<? extends BaseObject> bind(SettingModule$Component.Builder builder);
}
