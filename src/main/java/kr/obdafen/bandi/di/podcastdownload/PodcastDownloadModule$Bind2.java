package kr.obdafen.bandi.di.podcastdownload;

import baseobject.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.podcastdownload.PodcastDownloadViewModel;

@dagger.Module
public interface PodcastDownloadModule$Bind2 {
    /**
     * Registers the PodcastDownloadViewModel injector factory under its class key; each key may be
     * bound only once.
     */
    @Binds
    @IntoMap
    @BaseObjectKey(PodcastDownloadViewModel.class)
    AndroidInjector.Factory<? extends BaseObject> bind(PodcastDownloadModule$Component2.Builder builder);
}
