/*
 * Dagger members injector that fills four dependency fields of a BoardWidget. It is built through
 * create with one Provider per dependency, and injectMembers asks each Provider once per call, in
 * a fixed order, handing each value to a static setter. The analytics service goes through
 * BaseDelegateEx_MembersInjector's setter, and the other three go through this class's own
 * setters, which assign BoardWidget's fields directly.
 */
package kr.obdafen.bandi.board;

import dagger.MembersInjector;

import javax.inject.Provider;

import common.NetworkUrl;
import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.widget.BaseDelegateEx_MembersInjector;

public final class BoardDelegateEx_MembersInjector implements MembersInjector<BoardWidget> {
  private final Provider<AnalyticsService> baseAnalyticsServiceProvider;

  private final Provider<BoardViewModel> boardViewModelProvider;

  private final Provider<NetworkUrl> networkUrlProvider;

  private final Provider<BandiRepository> coreServiceProvider;

  public BoardDelegateEx_MembersInjector(
      Provider<AnalyticsService> baseAnalyticsServiceProvider,
      Provider<BoardViewModel> boardViewModelProvider,
      Provider<NetworkUrl> networkUrlProvider,
      Provider<BandiRepository> coreServiceProvider) {
    this.baseAnalyticsServiceProvider = baseAnalyticsServiceProvider;
    this.boardViewModelProvider = boardViewModelProvider;
    this.networkUrlProvider = networkUrlProvider;
    this.coreServiceProvider = coreServiceProvider;
  }

  public static MembersInjector<BoardWidget> create(
      Provider<AnalyticsService> baseAnalyticsServiceProvider,
      Provider<BoardViewModel> boardViewModelProvider,
      Provider<NetworkUrl> networkUrlProvider,
      Provider<BandiRepository> coreServiceProvider) {
    return new BoardDelegateEx_MembersInjector(baseAnalyticsServiceProvider, boardViewModelProvider, networkUrlProvider, coreServiceProvider);
  }

  @Override
  public void injectMembers(BoardWidget instance) {
    // The analytics service is set by BaseDelegateEx_MembersInjector's static setter rather than
    // one declared here, so any rule about that field lives in that class.
    BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(instance, baseAnalyticsServiceProvider.get());
    injectBoardViewModel(instance, boardViewModelProvider.get());
    injectNetworkUrl(instance, networkUrlProvider.get());
    injectCoreService(instance, coreServiceProvider.get());
  }

  /**
   * Static, so other generated code can set one field without building an injector; the value is
   * written with no null check.
   */
  public static void injectBoardViewModel(BoardWidget instance, BoardViewModel boardViewModel) {
    instance.boardViewModel = boardViewModel;
  }

  public static void injectNetworkUrl(BoardWidget instance, NetworkUrl networkUrl) {
    instance.networkUrl = networkUrl;
  }

  public static void injectCoreService(BoardWidget instance, BandiRepository coreService) {
    instance.coreService = coreService;
  }
}
