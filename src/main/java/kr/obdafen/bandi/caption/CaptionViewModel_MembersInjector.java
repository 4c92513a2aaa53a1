/*
 * Fills CaptionViewModel's two @Inject fields, miniPlayerViewModel and coreService, with values
 * taken from their providers.
 */
package kr.obdafen.bandi.caption;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;

public final class CaptionViewModel_MembersInjector implements MembersInjector<CaptionViewModel> {
  private final Provider<MiniPlayerViewModel> miniPlayerViewModelProvider;

  private final Provider<BandiRepository> coreServiceProvider;

  public CaptionViewModel_MembersInjector(
      Provider<MiniPlayerViewModel> miniPlayerViewModelProvider,
      Provider<BandiRepository> coreServiceProvider) {
    this.miniPlayerViewModelProvider = miniPlayerViewModelProvider;
    this.coreServiceProvider = coreServiceProvider;
  }

  /**
   * Same as calling the constructor; the providers are stored, not called, until injectMembers
   * runs.
   */
  public static MembersInjector<CaptionViewModel> create(
      Provider<MiniPlayerViewModel> miniPlayerViewModelProvider,
      Provider<BandiRepository> coreServiceProvider) {
    return new CaptionViewModel_MembersInjector(miniPlayerViewModelProvider, coreServiceProvider);
  }

  /**
   * Calls get on each provider once per injection, miniPlayerViewModel first, and writes the
   * results straight into the package-private fields.
   */
  @Override
  public void injectMembers(CaptionViewModel instance) {
    injectMiniPlayerViewModel(instance, miniPlayerViewModelProvider.get());
    injectCoreService(instance, coreServiceProvider.get());
  }

  /**
   * Static and usable without an injector instance; it only assigns the field.
   */
  public static void injectMiniPlayerViewModel(CaptionViewModel instance,
      MiniPlayerViewModel miniPlayerViewModel) {
    instance.miniPlayerViewModel = miniPlayerViewModel;
  }

  public static void injectCoreService(CaptionViewModel instance, BandiRepository coreService) {
    instance.coreService = coreService;
  }
}
