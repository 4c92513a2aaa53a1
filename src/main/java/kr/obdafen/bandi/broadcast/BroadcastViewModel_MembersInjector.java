/*
 * Fills five fields of a BroadcastViewModel from Dagger providers handed to the constructor or to
 * create. injectMembers calls each provider's get() during injection and passes the result to a
 * static setter that assigns one field. The logger's provider is the exception and is stored
 * itself. The static setters can also be called directly to set a single field.
 */
package kr.obdafen.bandi.broadcast;

import dagger.MembersInjector;

import io.reactivex.Observable;

import logging.Logger2;

import javax.inject.Provider;

import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;

public final class BroadcastViewModel_MembersInjector implements MembersInjector<BroadcastViewModel> {
  private final Provider<Logger2.Logger> loggerProvider;

  private final Provider<BandiRepository> coreServiceProvider;

  private final Provider<UserInfoViewModel> userInfoViewModelProvider;

  private final Provider<Observable> playerDataObservableProvider;

  /**
   * Both Observable providers have the same raw type, so only their position in the constructor
   * and create parameters tells them apart.
   */
  private final Provider<Observable> loginObservableProvider;

  public BroadcastViewModel_MembersInjector(Provider<Logger2.Logger> loggerProvider,
      Provider<BandiRepository> coreServiceProvider,
      Provider<UserInfoViewModel> userInfoViewModelProvider,
      Provider<Observable> playerDataObservableProvider,
      Provider<Observable> loginObservableProvider) {
    this.loggerProvider = loggerProvider;
    this.coreServiceProvider = coreServiceProvider;
    this.userInfoViewModelProvider = userInfoViewModelProvider;
    this.playerDataObservableProvider = playerDataObservableProvider;
    this.loginObservableProvider = loginObservableProvider;
  }

  public static MembersInjector<BroadcastViewModel> create(Provider<Logger2.Logger> loggerProvider,
      Provider<BandiRepository> coreServiceProvider,
      Provider<UserInfoViewModel> userInfoViewModelProvider,
      Provider<Observable> playerDataObservableProvider,
      Provider<Observable> loginObservableProvider) {
    // Arguments pass straight through in the same order; swapping the two Observable providers
    // would still compile but would fill each field with the other's stream.
    return new BroadcastViewModel_MembersInjector(loggerProvider, coreServiceProvider, userInfoViewModelProvider, playerDataObservableProvider, loginObservableProvider);
  }

  @Override
  public void injectMembers(BroadcastViewModel instance) {
    // The logger is injected as its provider, the rest as resolved instances.
    injectLogger(instance, loggerProvider);
    // get() runs again on every injectMembers call, at injection time rather than at construction.
    injectCoreService(instance, coreServiceProvider.get());
    injectUserInfoViewModel(instance, userInfoViewModelProvider.get());
    injectPlayerDataObservable(instance, playerDataObservableProvider.get());
    injectLoginObservable(instance, loginObservableProvider.get());
  }

  /**
   * Assigns the provider object, so the view model must call get() itself to obtain a logger.
   */
  public static void injectLogger(BroadcastViewModel instance,
      Provider<Logger2.Logger> logger) {
    instance.logger = logger;
  }

  public static void injectCoreService(BroadcastViewModel instance,
      BandiRepository coreService) {
    instance.coreService = coreService;
  }

  public static void injectUserInfoViewModel(BroadcastViewModel instance,
      UserInfoViewModel userInfoViewModel) {
    instance.userInfoViewModel = userInfoViewModel;
  }

  public static void injectPlayerDataObservable(BroadcastViewModel instance,
      Observable playerDataObservable) {
    // Raw Observable: no element type is checked when the stream is assigned.
    instance.playerDataObservable = playerDataObservable;
  }

  public static void injectLoginObservable(BroadcastViewModel instance,
      Observable loginObservable) {
    instance.loginObservable = loginObservable;
  }
}
