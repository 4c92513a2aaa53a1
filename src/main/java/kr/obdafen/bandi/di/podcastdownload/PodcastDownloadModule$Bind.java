package kr.obdafen.bandi.di.podcastdownload;

import baseobject.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.podcastdownload.PodcastDownloadDelegate;

@dagger.Module
public interface PodcastDownloadModule$Bind {
    /**
     * Registers the PodcastDownloadDelegate injector factory under its class key in the multibound
     * injector map.
     */
    @Binds
    @IntoMap
    @BaseObjectKey(PodcastDownloadDelegate.class)
    AndroidInjector.Factory<? extends BaseObject> bind(PodcastDownloadModule$Component.Builder builder);
}
