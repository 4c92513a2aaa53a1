/*
 * Sets PlayerListViewModel's miniPlayerViewModel from a Dagger Provider by assigning the
 * package-private field directly. The view model's constructor reads that field right after
 * EventBus.inject, so it must be set by then. Each injectMembers call asks the provider again.
 */
package kr.obdafen.bandi.playerlist;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;

public final class PlayerListViewModel_MembersInjector implements MembersInjector<PlayerListViewModel> {
  private final Provider<MiniPlayerViewModel> miniPlayerViewModelProvider;

  public PlayerListViewModel_MembersInjector(
      Provider<MiniPlayerViewModel> miniPlayerViewModelProvider) {
    this.miniPlayerViewModelProvider = miniPlayerViewModelProvider;
  }

  public static MembersInjector<PlayerListViewModel> create(
      Provider<MiniPlayerViewModel> miniPlayerViewModelProvider) {
    return new PlayerListViewModel_MembersInjector(miniPlayerViewModelProvider);
  }

  @Override
  public void injectMembers(PlayerListViewModel instance) {
    injectMiniPlayerViewModel(instance, miniPlayerViewModelProvider.get());
  }

  public static void injectMiniPlayerViewModel(PlayerListViewModel instance,
      MiniPlayerViewModel miniPlayerViewModel) {
    instance.miniPlayerViewModel = miniPlayerViewModel;
  }
}
