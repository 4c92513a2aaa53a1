/*
 * Dagger members injector for BoardPagingViewModel that writes a repository, a BroadcastViewModel
 * and a MainViewModel into its package-visible fields. create and the constructor only keep the
 * three Providers, and nothing is fetched until injectMembers, which passes each value to the
 * matching static setter.
 */
package kr.obdafen.bandi.board;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.main.MainViewModel;

/**
 * Fills the three injected fields of a BoardPagingViewModel in one pass; each Provider is asked
 * once per call.
 */
public final class LightBoardViewModel_MembersInjector implements MembersInjector<BoardPagingViewModel> {
  /**
   * Providers are kept rather than values, so each injectMembers call gets a fresh or shared
   * instance as the bindings decide.
   */
  private final Provider<BandiRepository> coreServiceProvider;

  private final Provider<BroadcastViewModel> broadcastViewModelProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  public LightBoardViewModel_MembersInjector(
      Provider<BandiRepository> coreServiceProvider,
      Provider<BroadcastViewModel> broadcastViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    this.coreServiceProvider = coreServiceProvider;
    this.broadcastViewModelProvider = broadcastViewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  public static MembersInjector<BoardPagingViewModel> create(
      Provider<BandiRepository> coreServiceProvider,
      Provider<BroadcastViewModel> broadcastViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    return new LightBoardViewModel_MembersInjector(coreServiceProvider, broadcastViewModelProvider, mainViewModelProvider);
  }

  /**
   * Fixed order: repository, broadcast view model, main view model; each setter overwrites
   * whatever the field held.
   */
  @Override
  public void injectMembers(BoardPagingViewModel instance) {
    injectCoreService(instance, coreServiceProvider.get());
    injectBroadcastViewModel(instance, broadcastViewModelProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  /**
   * Static setters write the field directly with no null check, so a caller can set one dependency
   * alone.
   */
  public static void injectCoreService(BoardPagingViewModel instance, BandiRepository coreService) {
    instance.coreService = coreService;
  }

  public static void injectBroadcastViewModel(BoardPagingViewModel instance,
      BroadcastViewModel broadcastViewModel) {
    instance.broadcastViewModel = broadcastViewModel;
  }

  public static void injectMainViewModel(BoardPagingViewModel instance,
      MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
