/*
 * Dagger members injector for PodcastDownloadViewModel: it stores a mini player provider and an
 * invokeUri observable provider. On injectMembers it pulls one value from each and writes it
 * straight into the view model's package-private fields.
 */
package kr.obdafen.bandi.podcastdownload;

import io.reactivex.Observable;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;

public final class PodcastDownloadViewModel_MembersInjector implements MembersInjector<PodcastDownloadViewModel> {
  private final Provider<MiniPlayerViewModel> miniPlayerViewModelProvider;

  private final Provider<Observable> invokeUriObservableProvider;

  public PodcastDownloadViewModel_MembersInjector(
      Provider<MiniPlayerViewModel> miniPlayerViewModelProvider,
      Provider<Observable> invokeUriObservableProvider) {
    this.miniPlayerViewModelProvider = miniPlayerViewModelProvider;
    this.invokeUriObservableProvider = invokeUriObservableProvider;
  }

  public static MembersInjector<PodcastDownloadViewModel> create(
      Provider<MiniPlayerViewModel> miniPlayerViewModelProvider,
      Provider<Observable> invokeUriObservableProvider) {
    return new PodcastDownloadViewModel_MembersInjector(miniPlayerViewModelProvider, invokeUriObservableProvider);
  }

  @Override
  public void injectMembers(PodcastDownloadViewModel instance) {
    // Each field is null until this runs, and playItem, removeItems and onDeleteClick each read
    // one of them.
    injectMiniPlayerViewModel(instance, miniPlayerViewModelProvider.get());
    injectInvokeUriObservable(instance, invokeUriObservableProvider.get());
  }

  /**
   * These are plain field writes, possible because the injector lives in the view model's package
   * and the fields are not private.
   */
  public static void injectMiniPlayerViewModel(PodcastDownloadViewModel instance,
      MiniPlayerViewModel miniPlayerViewModel) {
    instance.miniPlayerViewModel = miniPlayerViewModel;
  }

  public static void injectInvokeUriObservable(PodcastDownloadViewModel instance,
      Observable invokeUriObservable) {
    instance.invokeUriObservable = invokeUriObservable;
  }
}
