/*
 * Writes dependencies into a PlayerService through Dagger's MembersInjector contract. It holds one
 * Provider per injected field, and injectMembers takes a value from each and assigns it through
 * the matching static helper. The logger is the one exception: its Provider itself is stored, so
 * the service calls get() at each use. The helpers assign package-visible fields directly, so they
 * work only from the service's own package.
 */
package kr.obdafen.bandi.player;

import io.reactivex.Observable;

import io.reactivex.Observer;

import logging.Logger2;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.core.BandiRepository;

/**
 * Raw Observable and Observer types are injected, so the raw-type and unchecked warnings are
 * suppressed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerService_MembersInjector implements MembersInjector<PlayerService> {
  // Each Provider matches one qualified @Inject field on the service.
  private final Provider<Logger2.ClassLogger> loggerProvider;

  private final Provider<String> launchActivityClassNameProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<PlayerHolder> containerProvider;

  private final Provider<BandiRepository> coreServiceProvider;

  private final Provider<Observer> invokeUriObserverProvider;

  private final Provider<Observable> playerDataObservableProvider;

  private final Provider<Observer> noisyStatusObserverProvider;

  public PlayerService_MembersInjector(Provider<Logger2.ClassLogger> loggerProvider,
      Provider<String> launchActivityClassNameProvider,
      Provider<Context> applicationContextProvider, Provider<PlayerHolder> containerProvider,
      Provider<BandiRepository> coreServiceProvider, Provider<Observer> invokeUriObserverProvider,
      Provider<Observable> playerDataObservableProvider,
      Provider<Observer> noisyStatusObserverProvider) {
    this.loggerProvider = loggerProvider;
    this.launchActivityClassNameProvider = launchActivityClassNameProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.containerProvider = containerProvider;
    this.coreServiceProvider = coreServiceProvider;
    this.invokeUriObserverProvider = invokeUriObserverProvider;
    this.playerDataObservableProvider = playerDataObservableProvider;
    this.noisyStatusObserverProvider = noisyStatusObserverProvider;
  }

  // Static factory that passes all eight providers to the constructor in the same order.
  public static MembersInjector<PlayerService> create(
      Provider<Logger2.ClassLogger> loggerProvider,
      Provider<String> launchActivityClassNameProvider,
      Provider<Context> applicationContextProvider, Provider<PlayerHolder> containerProvider,
      Provider<BandiRepository> coreServiceProvider, Provider<Observer> invokeUriObserverProvider,
      Provider<Observable> playerDataObservableProvider,
      Provider<Observer> noisyStatusObserverProvider) {
    return new PlayerService_MembersInjector(loggerProvider, launchActivityClassNameProvider, applicationContextProvider, containerProvider, coreServiceProvider, invokeUriObserverProvider, playerDataObservableProvider, noisyStatusObserverProvider);
  }

  // Each call assigns eight fields; each provider except the logger's is queried once here.
  @Override
  public void injectMembers(PlayerService instance) {
    // Passes the Provider itself rather than calling get(), matching the Provider-typed logger
    // field.
    injectLogger(instance, loggerProvider);
    injectLaunchActivityClassName(instance, launchActivityClassNameProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
    injectContainer(instance, containerProvider.get());
    injectCoreService(instance, coreServiceProvider.get());
    injectInvokeUriObserver(instance, invokeUriObserverProvider.get());
    injectPlayerDataObservable(instance, playerDataObservableProvider.get());
    injectNoisyStatusObserver(instance, noisyStatusObserverProvider.get());
  }

  // Each helper writes one field and can be called on its own for a single field.
  public static void injectLogger(PlayerService instance, Provider<Logger2.ClassLogger> logger) {
    instance.logger = logger;
  }

  public static void injectLaunchActivityClassName(PlayerService instance,
      String launchActivityClassName) {
    instance.launchActivityClassName = launchActivityClassName;
  }

  public static void injectApplicationContext(PlayerService instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectContainer(PlayerService instance, PlayerHolder container) {
    instance.container = container;
  }

  public static void injectCoreService(PlayerService instance, BandiRepository coreService) {
    instance.coreService = coreService;
  }

  public static void injectInvokeUriObserver(PlayerService instance, Observer invokeUriObserver) {
    instance.invokeUriObserver = invokeUriObserver;
  }

  public static void injectPlayerDataObservable(PlayerService instance,
      Observable playerDataObservable) {
    instance.playerDataObservable = playerDataObservable;
  }

  public static void injectNoisyStatusObserver(PlayerService instance,
      Observer noisyStatusObserver) {
    instance.noisyStatusObserver = noisyStatusObserver;
  }
}
