/*
 * Sets BookmarkAdapter's miniPlayerViewModel field through Dagger's MembersInjector, taking the
 * value from a Provider each time injectMembers runs.
 */
package kr.obdafen.bandi.miniplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkAdapter_MembersInjector implements MembersInjector<BookmarkAdapter> {
  private final Provider<MiniPlayerViewModel> miniPlayerViewModelProvider;

  public BookmarkAdapter_MembersInjector(
      Provider<MiniPlayerViewModel> miniPlayerViewModelProvider) {
    this.miniPlayerViewModelProvider = miniPlayerViewModelProvider;
  }

  public static MembersInjector<BookmarkAdapter> create(
      Provider<MiniPlayerViewModel> miniPlayerViewModelProvider) {
    return new BookmarkAdapter_MembersInjector(miniPlayerViewModelProvider);
  }

  @Override
  public void injectMembers(BookmarkAdapter instance) {
    // Calls get() on every injection, so whether two adapters share a view model depends on how
    // the provider is scoped.
    injectMiniPlayerViewModel(instance, miniPlayerViewModelProvider.get());
  }

  public static void injectMiniPlayerViewModel(BookmarkAdapter instance,
      MiniPlayerViewModel miniPlayerViewModel) {
    instance.miniPlayerViewModel = miniPlayerViewModel;
  }
}
