/*
 * Fills the two @Inject fields of EtcListViewModel. injectMembers reads broadcastViewModelProvider
 * first and miniPlayerViewModelProvider second, and writes each value straight into the
 * package-visible field. The static inject methods let a caller set one field alone.
 */
package kr.obdafen.bandi.etcselect;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;

public final class EtcListViewModel_MembersInjector implements MembersInjector<EtcListViewModel> {
  private final Provider<BroadcastViewModel> broadcastViewModelProvider;

  private final Provider<MiniPlayerViewModel> miniPlayerViewModelProvider;

  public EtcListViewModel_MembersInjector(Provider<BroadcastViewModel> broadcastViewModelProvider,
      Provider<MiniPlayerViewModel> miniPlayerViewModelProvider) {
    this.broadcastViewModelProvider = broadcastViewModelProvider;
    this.miniPlayerViewModelProvider = miniPlayerViewModelProvider;
  }

  public static MembersInjector<EtcListViewModel> create(
      Provider<BroadcastViewModel> broadcastViewModelProvider,
      Provider<MiniPlayerViewModel> miniPlayerViewModelProvider) {
    // create and the constructor are interchangeable; both only store the two providers.
    return new EtcListViewModel_MembersInjector(broadcastViewModelProvider, miniPlayerViewModelProvider);
  }

  @Override
  public void injectMembers(EtcListViewModel instance) {
    // Each call asks the providers again, so whether the fields share an instance across targets
    // depends on the providers' bindings.
    injectBroadcastViewModel(instance, broadcastViewModelProvider.get());
    injectMiniPlayerViewModel(instance, miniPlayerViewModelProvider.get());
  }

  public static void injectBroadcastViewModel(EtcListViewModel instance,
      BroadcastViewModel broadcastViewModel) {
    instance.broadcastViewModel = broadcastViewModel;
  }

  public static void injectMiniPlayerViewModel(EtcListViewModel instance,
      MiniPlayerViewModel miniPlayerViewModel) {
    instance.miniPlayerViewModel = miniPlayerViewModel;
  }
}
