/*
 * Dagger members injector for BoardViewModel. create stores one Provider per dependency, and
 * injectMembers sets the repository, URL builder, broadcast view model, login Observable and
 * analytics service in that order, asking each Provider once per call. Each value is written
 * straight into a package-visible BoardViewModel field by a static setter. onViewCreated reads
 * broadcastViewModel and loginObservable, and the request methods read coreService, so injection
 * has to finish before those run.
 */
package kr.obdafen.bandi.board;

import dagger.MembersInjector;

import javax.inject.Provider;

import common.NetworkUrl;
import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.core.BandiRepository;

public final class BoardViewModel_MembersInjector implements MembersInjector<BoardViewModel> {
  private final Provider<BandiRepository> coreServiceProvider;

  private final Provider<NetworkUrl> networkUrlProvider;

  private final Provider<BroadcastViewModel> broadcastViewModelProvider;

  private final Provider<io.reactivex.Observable> loginObservableProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public BoardViewModel_MembersInjector(
      Provider<BandiRepository> coreServiceProvider,
      Provider<NetworkUrl> networkUrlProvider,
      Provider<BroadcastViewModel> broadcastViewModelProvider,
      Provider<io.reactivex.Observable> loginObservableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.coreServiceProvider = coreServiceProvider;
    this.networkUrlProvider = networkUrlProvider;
    this.broadcastViewModelProvider = broadcastViewModelProvider;
    this.loginObservableProvider = loginObservableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Returns a new injector on every call, holding the given Providers.
   */
  public static MembersInjector<BoardViewModel> create(
      Provider<BandiRepository> coreServiceProvider,
      Provider<NetworkUrl> networkUrlProvider,
      Provider<BroadcastViewModel> broadcastViewModelProvider,
      Provider<io.reactivex.Observable> loginObservableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new BoardViewModel_MembersInjector(coreServiceProvider, networkUrlProvider, broadcastViewModelProvider, loginObservableProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(BoardViewModel instance) {
    injectCoreService(instance, coreServiceProvider.get());
    injectNetworkUrl(instance, networkUrlProvider.get());
    injectBroadcastViewModel(instance, broadcastViewModelProvider.get());
    injectLoginObservable(instance, loginObservableProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Static, so each field can be set alone; there is no null check, so a null from a Provider is
   * stored as is.
   */
  public static void injectCoreService(BoardViewModel instance, BandiRepository coreService) {
    instance.coreService = coreService;
  }

  public static void injectNetworkUrl(BoardViewModel instance, NetworkUrl networkUrl) {
    instance.networkUrl = networkUrl;
  }

  public static void injectBroadcastViewModel(BoardViewModel instance,
      BroadcastViewModel broadcastViewModel) {
    instance.broadcastViewModel = broadcastViewModel;
  }

  /**
   * Stores the raw Observable unchecked; BoardViewModel casts each emitted value to Boolean.
   */
  public static void injectLoginObservable(BoardViewModel instance, io.reactivex.Observable loginObservable) {
    instance.loginObservable = loginObservable;
  }

  public static void injectAnalyticsService(BoardViewModel instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
