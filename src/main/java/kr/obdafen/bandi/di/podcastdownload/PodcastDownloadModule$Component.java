package kr.obdafen.bandi.di.podcastdownload;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.podcastdownload.PodcastDownloadDelegate;

/**
 * Subcomponent that injects members into a PodcastDownloadDelegate; its Builder is bound into the
 * map.
 */
@Subcomponent
public interface PodcastDownloadModule$Component extends AndroidInjector<PodcastDownloadDelegate> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PodcastDownloadDelegate> {
    }
}
