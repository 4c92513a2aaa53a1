package kr.obdafen.bandi.di.scriptText;

import baseobject.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.scriptText.ScriptTextDelegate;

@dagger.Module
public interface ScriptTextModule$Bind {
    /**
     * Registers the ScriptTextDelegate injector factory under its class key in the multibound
     * injector map.
     */
    @Binds
    @IntoMap
    @BaseObjectKey(ScriptTextDelegate.class)
    AndroidInjector.Factory<? extends BaseObject> bind(ScriptTextModule$Component.Builder builder);
}
