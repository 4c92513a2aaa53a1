/*
 * Dagger factory for PodcastDownloadViewModel: get() takes a Context from contextProvider and
 * calls providePodcastDownloadViewModel on the stored module with it, then refuses a null result.
 * The factory keeps no view model, so each get() runs the module method once more.
 */
package kr.obdafen.bandi.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.obdafen.bandi.podcastdownload.PodcastDownloadViewModel;

public final class ViewModelModule_ProvidePodcastDownloadViewModelFactory implements Factory<PodcastDownloadViewModel> {
  private final ViewModelModule module;

  /**
   * Held as a provider so the Context is read at get() time, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public ViewModelModule_ProvidePodcastDownloadViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PodcastDownloadViewModel get() {
    return provideInstance(module, contextProvider);
  }

  public static ViewModelModule_ProvidePodcastDownloadViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider) {
    return new ViewModelModule_ProvidePodcastDownloadViewModelFactory(module, contextProvider);
  }

  public static PodcastDownloadViewModel provideInstance(ViewModelModule module,
      Provider<Context> contextProvider) {
    return proxyProvidePodcastDownloadViewModel(module, contextProvider.get());
  }

  /**
   * Static call with a Context already in hand; a null from the module throws NullPointerException
   * instead of being returned.
   */
  public static PodcastDownloadViewModel proxyProvidePodcastDownloadViewModel(ViewModelModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providePodcastDownloadViewModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
