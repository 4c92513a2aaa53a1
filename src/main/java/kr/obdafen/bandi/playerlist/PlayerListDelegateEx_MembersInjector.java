/*
 * Fills PlayerListDelegateEx's injected fields for Dagger from three Providers. injectMembers
 * first sets the inherited analytics service through BaseDelegateEx_MembersInjector, then sets the
 * top navigation and playlist view models through the static helpers. Those helpers assign the
 * package-private fields directly, so they must stay in the delegate's package.
 */
package kr.obdafen.bandi.playerlist;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.widget.BaseDelegateEx_MembersInjector;

import navigation.TopNavigationViewModel;

public final class PlayerListDelegateEx_MembersInjector implements MembersInjector<PlayerListDelegateEx> {
  /**
   * Each Provider is asked again on every injectMembers call; whether that yields a new object
   * depends on how the provider is bound.
   */
  private final Provider<AnalyticsService> baseAnalyticsServiceProvider;

  private final Provider<TopNavigationViewModel> topNavigationViewModelProvider;

  private final Provider<PlayerListViewModel> playerListViewModelProvider;

  public PlayerListDelegateEx_MembersInjector(
      Provider<AnalyticsService> baseAnalyticsServiceProvider,
      Provider<TopNavigationViewModel> topNavigationViewModelProvider,
      Provider<PlayerListViewModel> playerListViewModelProvider) {
    this.baseAnalyticsServiceProvider = baseAnalyticsServiceProvider;
    this.topNavigationViewModelProvider = topNavigationViewModelProvider;
    this.playerListViewModelProvider = playerListViewModelProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<PlayerListDelegateEx> create(
      Provider<AnalyticsService> baseAnalyticsServiceProvider,
      Provider<TopNavigationViewModel> topNavigationViewModelProvider,
      Provider<PlayerListViewModel> playerListViewModelProvider) {
    return new PlayerListDelegateEx_MembersInjector(baseAnalyticsServiceProvider, topNavigationViewModelProvider, playerListViewModelProvider);
  }

  @Override
  public void injectMembers(PlayerListDelegateEx instance) {
    // The inherited field is filled before the delegate's own fields.
    BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(instance, baseAnalyticsServiceProvider.get());
    injectTopNavigationViewModel(instance, topNavigationViewModelProvider.get());
    injectPlayerListViewModel(instance, playerListViewModelProvider.get());
  }

  public static void injectTopNavigationViewModel(PlayerListDelegateEx instance,
      TopNavigationViewModel topNavigationViewModel) {
    instance.topNavigationViewModel = topNavigationViewModel;
  }

  public static void injectPlayerListViewModel(PlayerListDelegateEx instance,
      PlayerListViewModel playerListViewModel) {
    instance.playerListViewModel = playerListViewModel;
  }
}
