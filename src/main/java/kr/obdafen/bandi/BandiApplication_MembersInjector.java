/*
 * Fills the fields of a BandiApplication from eleven providers: five DispatchingAndroidInjector
 * instances for Activity, Service, BroadcastReceiver, ContentProvider and BaseObject, five RxJava
 * Observer instances and an AppLike array. The constructor and create only store the providers,
 * and nothing is fetched from them until injectMembers runs. injectMembers then calls get on each
 * provider and hands each result to a matching static setter that writes one field on the
 * application. The static setters can also be called on their own to set a single field without
 * any provider.
 */
package kr.obdafen.bandi;

import io.reactivex.Observer;
import applike.AppLike;
import baseobject.BaseObject;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for BandiApplication. The class is final and holds no state
 * beyond the providers it was built with, so one instance can inject more than one application
 * object.
 */
public final class BandiApplication_MembersInjector implements MembersInjector<BandiApplication> {
  /**
   * Kept as a Provider so that no DispatchingAndroidInjector is obtained until injectMembers is
   * called.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BaseObject>> baseObjectInjectorProvider;

  /**
   * The five Observer providers share the raw Observer type, so only their position tells them
   * apart. Swapping two of these arguments at construction still compiles but puts the wrong
   * observer into the matching application field.
   */
  private final Provider<Observer> createActivityCountObserverProvider;

  private final Provider<Observer> startActivityCountObserverProvider;

  private final Provider<Observer> connectivityStatusObserverProvider;

  private final Provider<Observer> wireStatusObserverProvider;

  private final Provider<Observer> askInvokeUriObserverProvider;

  /**
   * Supplies the AppLike array as a whole, and its reference is stored on the application as
   * returned, with no copy or length check here.
   */
  private final Provider<AppLike[]> appLikesProvider;

  /**
   * Stores each provider without a null check, so a null provider only shows up as a
   * NullPointerException when injectMembers calls get on it.
   */
  public BandiApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<BaseObject>> baseObjectInjectorProvider,
      Provider<Observer> createActivityCountObserverProvider,
      Provider<Observer> startActivityCountObserverProvider,
      Provider<Observer> connectivityStatusObserverProvider,
      Provider<Observer> wireStatusObserverProvider,
      Provider<Observer> askInvokeUriObserverProvider,
      Provider<AppLike[]> appLikesProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.baseObjectInjectorProvider = baseObjectInjectorProvider;
    this.createActivityCountObserverProvider = createActivityCountObserverProvider;
    this.startActivityCountObserverProvider = startActivityCountObserverProvider;
    this.connectivityStatusObserverProvider = connectivityStatusObserverProvider;
    this.wireStatusObserverProvider = wireStatusObserverProvider;
    this.askInvokeUriObserverProvider = askInvokeUriObserverProvider;
    this.appLikesProvider = appLikesProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. Its parameter order must match
   * the constructor's exactly, since several parameters share a type.
   */
  public static MembersInjector<BandiApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<BaseObject>> baseObjectInjectorProvider,
      Provider<Observer> createActivityCountObserverProvider,
      Provider<Observer> startActivityCountObserverProvider,
      Provider<Observer> connectivityStatusObserverProvider,
      Provider<Observer> wireStatusObserverProvider,
      Provider<Observer> askInvokeUriObserverProvider,
      Provider<AppLike[]> appLikesProvider) {
    return new BandiApplication_MembersInjector(activityInjectorProvider, serviceInjectorProvider, broadcastReceiverInjectorProvider, contentProviderInjectorProvider, baseObjectInjectorProvider, createActivityCountObserverProvider, startActivityCountObserverProvider, connectivityStatusObserverProvider, wireStatusObserverProvider, askInvokeUriObserverProvider, appLikesProvider);
  }

  @Override
  public void injectMembers(BandiApplication instance) {
    // Each provider is queried once per injectMembers call, in field order, and its result goes
    // straight to the setter. Calling injectMembers again queries every provider again and
    // overwrites all eleven fields.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
    injectBaseObjectInjector(instance, baseObjectInjectorProvider.get());
    injectCreateActivityCountObserver(instance, createActivityCountObserverProvider.get());
    injectStartActivityCountObserver(instance, startActivityCountObserverProvider.get());
    injectConnectivityStatusObserver(instance, connectivityStatusObserverProvider.get());
    injectWireStatusObserver(instance, wireStatusObserverProvider.get());
    injectAskInvokeUriObserver(instance, askInvokeUriObserverProvider.get());
    // This assignment is the last step, and nothing here catches an exception. If an earlier get
    // throws, the later fields, this array included, stay unset.
    injectAppLikes(instance, appLikesProvider.get());
  }

  /**
   * Writes the field directly, so BandiApplication must keep activityInjector visible to this
   * package. The same holds for every setter below.
   */
  public static void injectActivityInjector(BandiApplication instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(BandiApplication instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectBroadcastReceiverInjector(BandiApplication instance,
      DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  public static void injectContentProviderInjector(BandiApplication instance,
      DispatchingAndroidInjector<ContentProvider> contentProviderInjector) {
    instance.contentProviderInjector = contentProviderInjector;
  }

  public static void injectBaseObjectInjector(BandiApplication instance,
      DispatchingAndroidInjector<BaseObject> baseObjectInjector) {
    instance.baseObjectInjector = baseObjectInjector;
  }

  /**
   * Assigns whatever Observer is passed, null included. No subscription is made here; the setter
   * only stores the reference.
   */
  public static void injectCreateActivityCountObserver(BandiApplication instance,
      Observer createActivityCountObserver) {
    instance.createActivityCountObserver = createActivityCountObserver;
  }

  public static void injectStartActivityCountObserver(BandiApplication instance,
      Observer startActivityCountObserver) {
    instance.startActivityCountObserver = startActivityCountObserver;
  }

  public static void injectConnectivityStatusObserver(BandiApplication instance,
      Observer connectivityStatusObserver) {
    instance.connectivityStatusObserver = connectivityStatusObserver;
  }

  public static void injectWireStatusObserver(BandiApplication instance,
      Observer wireStatusObserver) {
    instance.wireStatusObserver = wireStatusObserver;
  }

  public static void injectAskInvokeUriObserver(BandiApplication instance,
      Observer askInvokeUriObserver) {
    instance.askInvokeUriObserver = askInvokeUriObserver;
  }

  /**
   * Stores the array reference itself, so later changes to that array are seen through the
   * application's field.
   */
  public static void injectAppLikes(BandiApplication instance, AppLike[] appLikes) {
    instance.appLikes = appLikes;
  }
}
