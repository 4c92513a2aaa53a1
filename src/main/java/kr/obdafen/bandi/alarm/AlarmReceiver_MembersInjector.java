/*
 * Dagger members injector for AlarmReceiver. injectMembers takes one value from each provider per
 * call and writes it into the receiver's invokeUriObserver and invokeUriObservable fields. The
 * static inject methods each set one field without needing an injector instance, and create builds
 * an injector from the two providers.
 */
package kr.obdafen.bandi.alarm;

import io.reactivex.Observable;
import io.reactivex.Observer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  private final Provider<Observer> invokeUriObserverProvider;

  private final Provider<Observable> invokeUriObservableProvider;

  public AlarmReceiver_MembersInjector(
      Provider<Observer> invokeUriObserverProvider,
      Provider<Observable> invokeUriObservableProvider) {
    this.invokeUriObserverProvider = invokeUriObserverProvider;
    this.invokeUriObservableProvider = invokeUriObservableProvider;
  }

  public static MembersInjector<AlarmReceiver> create(
      Provider<Observer> invokeUriObserverProvider,
      Provider<Observable> invokeUriObservableProvider) {
    return new AlarmReceiver_MembersInjector(invokeUriObserverProvider, invokeUriObservableProvider);
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    injectInvokeUriObserver(instance, invokeUriObserverProvider.get());
    injectInvokeUriObservable(instance, invokeUriObservableProvider.get());
  }

  public static void injectInvokeUriObserver(
      AlarmReceiver instance, Observer invokeUriObserver) {
    // Assigns the field directly, which works only because the receiver's injected fields are not
    // private.
    instance.invokeUriObserver = invokeUriObserver;
  }

  public static void injectInvokeUriObservable(
      AlarmReceiver instance, Observable invokeUriObservable) {
    instance.invokeUriObservable = invokeUriObservable;
  }
}
