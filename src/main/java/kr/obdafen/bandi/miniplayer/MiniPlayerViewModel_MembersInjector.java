/*
 * Fills ten fields of MiniPlayerViewModel through Dagger's MembersInjector: a repository, two view
 * models, five Observables, a PlayerHolder and a logger. injectMembers reads nine providers with
 * get() and writes each result through a static inject method. The logger field receives its
 * Provider unresolved. The static methods can also be called one at a time to set a single field
 * without going through a provider.
 */
package kr.obdafen.bandi.miniplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.player.PlayerHolder;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;
import logging.Logger2;
import io.reactivex.Observable;

public final class MiniPlayerViewModel_MembersInjector implements MembersInjector<MiniPlayerViewModel> {
  private final Provider<BandiRepository> coreServiceProvider;

  private final Provider<UserInfoViewModel> userInfoViewModelProvider;

  /**
   * The five Observable providers share one raw type, so only their position in the constructor
   * tells them apart. Swapping two of those arguments still compiles but connects a stream to the
   * wrong field.
   */
  private final Provider<Observable> loginObservableProvider;

  private final Provider<BroadcastViewModel> broadcastViewModelProvider;

  private final Provider<Observable> connectivityObservableProvider;

  private final Provider<Observable> wireObservableProvider;

  private final Provider<Observable> playerDataObservableProvider;

  private final Provider<Observable> playerBleObservableProvider;

  private final Provider<PlayerHolder> bandiPlayerContainerProvider;

  private final Provider<Logger2.Tree> loggerProvider;

  /**
   * Stores the providers without calling them, so no dependency is obtained until injectMembers
   * runs.
   */
  public MiniPlayerViewModel_MembersInjector(Provider<BandiRepository> coreServiceProvider,
      Provider<UserInfoViewModel> userInfoViewModelProvider,
      Provider<Observable> loginObservableProvider,
      Provider<BroadcastViewModel> broadcastViewModelProvider,
      Provider<Observable> connectivityObservableProvider,
      Provider<Observable> wireObservableProvider,
      Provider<Observable> playerDataObservableProvider,
      Provider<Observable> playerBleObservableProvider,
      Provider<PlayerHolder> bandiPlayerContainerProvider, Provider<Logger2.Tree> loggerProvider) {
    this.coreServiceProvider = coreServiceProvider;
    this.userInfoViewModelProvider = userInfoViewModelProvider;
    this.loginObservableProvider = loginObservableProvider;
    this.broadcastViewModelProvider = broadcastViewModelProvider;
    this.connectivityObservableProvider = connectivityObservableProvider;
    this.wireObservableProvider = wireObservableProvider;
    this.playerDataObservableProvider = playerDataObservableProvider;
    this.playerBleObservableProvider = playerBleObservableProvider;
    this.bandiPlayerContainerProvider = bandiPlayerContainerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static factory that takes the same ten providers in the same order as the constructor.
   */
  public static MembersInjector<MiniPlayerViewModel> create(
      Provider<BandiRepository> coreServiceProvider,
      Provider<UserInfoViewModel> userInfoViewModelProvider,
      Provider<Observable> loginObservableProvider,
      Provider<BroadcastViewModel> broadcastViewModelProvider,
      Provider<Observable> connectivityObservableProvider,
      Provider<Observable> wireObservableProvider,
      Provider<Observable> playerDataObservableProvider,
      Provider<Observable> playerBleObservableProvider,
      Provider<PlayerHolder> bandiPlayerContainerProvider, Provider<Logger2.Tree> loggerProvider) {
    return new MiniPlayerViewModel_MembersInjector(coreServiceProvider, userInfoViewModelProvider, loginObservableProvider, broadcastViewModelProvider, connectivityObservableProvider, wireObservableProvider, playerDataObservableProvider, playerBleObservableProvider, bandiPlayerContainerProvider, loggerProvider);
  }

  @Override
  public void injectMembers(MiniPlayerViewModel instance) {
    // Fields are written in the order the providers are declared, each from a fresh get(), so the
    // scoping of each provider decides whether view model instances share these objects.
    injectCoreService(instance, coreServiceProvider.get());
    injectUserInfoViewModel(instance, userInfoViewModelProvider.get());
    injectLoginObservable(instance, loginObservableProvider.get());
    injectBroadcastViewModel(instance, broadcastViewModelProvider.get());
    injectConnectivityObservable(instance, connectivityObservableProvider.get());
    injectWireObservable(instance, wireObservableProvider.get());
    injectPlayerDataObservable(instance, playerDataObservableProvider.get());
    injectPlayerBleObservable(instance, playerBleObservableProvider.get());
    injectBandiPlayerContainer(instance, bandiPlayerContainerProvider.get());
    // The logger is passed as a Provider, so the field holds a Provider<Logger2.Tree> and no tree
    // is created here.
    injectLogger(instance, loggerProvider);
  }

  /**
   * Each static inject method assigns one field directly with no null check, so a null argument is
   * stored as it is.
   */
  public static void injectCoreService(MiniPlayerViewModel instance,
      BandiRepository coreService) {
    instance.coreService = coreService;
  }

  public static void injectUserInfoViewModel(MiniPlayerViewModel instance,
      UserInfoViewModel userInfoViewModel) {
    instance.userInfoViewModel = userInfoViewModel;
  }

  public static void injectLoginObservable(MiniPlayerViewModel instance,
      Observable loginObservable) {
    // The login stream is only stored here; nothing in this class subscribes to it.
    instance.loginObservable = loginObservable;
  }

  public static void injectBroadcastViewModel(MiniPlayerViewModel instance,
      BroadcastViewModel broadcastViewModel) {
    instance.broadcastViewModel = broadcastViewModel;
  }

  public static void injectConnectivityObservable(MiniPlayerViewModel instance,
      Observable connectivityObservable) {
    instance.connectivityObservable = connectivityObservable;
  }

  public static void injectWireObservable(MiniPlayerViewModel instance,
      Observable wireObservable) {
    instance.wireObservable = wireObservable;
  }

  public static void injectPlayerDataObservable(MiniPlayerViewModel instance,
      Observable playerDataObservable) {
    instance.playerDataObservable = playerDataObservable;
  }

  public static void injectPlayerBleObservable(MiniPlayerViewModel instance,
      Observable playerBleObservable) {
    instance.playerBleObservable = playerBleObservable;
  }

  public static void injectBandiPlayerContainer(MiniPlayerViewModel instance,
      PlayerHolder bandiPlayerContainer) {
    instance.bandiPlayerContainer = bandiPlayerContainer;
  }

  public static void injectLogger(MiniPlayerViewModel instance,
      Provider<Logger2.Tree> logger) {
    // Unlike the other inject methods, this one takes the Provider itself and stores it in the
    // logger field.
    instance.logger = logger;
  }
}
