/*
 * Dagger members injector that fills two view-model fields of a BroadcastPagerAdapter from
 * providers. create wraps the two providers in a new injector, and injectMembers asks each
 * provider for a value and passes it to a static setter that writes the field directly. The static
 * setters can also be called alone with ready-made values.
 */
package kr.obdafen.bandi.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.broadcast.BroadcastViewModel;

public final class EbsListAdapter_MembersInjector implements MembersInjector<BroadcastPagerAdapter> {
  private final Provider<BroadcastViewModel> broadcastViewModelProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  public EbsListAdapter_MembersInjector(Provider<BroadcastViewModel> broadcastViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    this.broadcastViewModelProvider = broadcastViewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  public static MembersInjector<BroadcastPagerAdapter> create(
      Provider<BroadcastViewModel> broadcastViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    return new EbsListAdapter_MembersInjector(broadcastViewModelProvider, mainViewModelProvider);
  }

  @Override
  public void injectMembers(BroadcastPagerAdapter instance) {
    // The broadcast view model is set before the main view model, and each get() runs on every
    // injection, so the provider alone decides whether adapters share instances.
    injectBroadcastViewModel(instance, broadcastViewModelProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  public static void injectBroadcastViewModel(BroadcastPagerAdapter instance,
      BroadcastViewModel broadcastViewModel) {
    instance.broadcastViewModel = broadcastViewModel;
  }

  public static void injectMainViewModel(BroadcastPagerAdapter instance,
      MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
