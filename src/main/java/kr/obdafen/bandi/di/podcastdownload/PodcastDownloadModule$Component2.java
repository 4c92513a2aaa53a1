package kr.obdafen.bandi.di.podcastdownload;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.podcastdownload.PodcastDownloadViewModel;

/**
 * Subcomponent that injects members into a PodcastDownloadViewModel; its Builder is bound into the
 * injector map.
 */
@Subcomponent
public interface PodcastDownloadModule$Component2 extends AndroidInjector<PodcastDownloadViewModel> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PodcastDownloadViewModel> {
    }
}
