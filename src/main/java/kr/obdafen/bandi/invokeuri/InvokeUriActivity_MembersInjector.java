/*
 * Fills the two injectable fields of an InvokeUriActivity from Dagger providers. The constructor,
 * or create, stores one provider per field. injectMembers then takes a value from each provider
 * and writes it through the static inject methods, which can also be called directly with a ready
 * value.
 */
package kr.obdafen.bandi.invokeuri;

import io.reactivex.Observer;

import dagger.MembersInjector;

import javax.inject.Provider;

import invoke.InvokeUriActivity;

public final class InvokeUriActivity_MembersInjector implements MembersInjector<InvokeUriActivity> {
  private final Provider<String> launchActivityClassNameProvider;

  private final Provider<Observer> invokeUriObserverProvider;

  public InvokeUriActivity_MembersInjector(Provider<String> launchActivityClassNameProvider, Provider<Observer> invokeUriObserverProvider) {
    this.launchActivityClassNameProvider = launchActivityClassNameProvider;
    this.invokeUriObserverProvider = invokeUriObserverProvider;
  }

  public static MembersInjector<InvokeUriActivity> create(
      Provider<String> launchActivityClassNameProvider, Provider<Observer> invokeUriObserverProvider
      ) {
    return new InvokeUriActivity_MembersInjector(launchActivityClassNameProvider, invokeUriObserverProvider);
  }

  @Override
  public void injectMembers(InvokeUriActivity instance) {
    // Both get() calls run again on every injectMembers call, and the launch class name is always
    // written before the observer.
    injectLaunchActivityClassName(instance, launchActivityClassNameProvider.get());
    injectInvokeUriObserver(instance, invokeUriObserverProvider.get());
  }

  public static void injectLaunchActivityClassName(InvokeUriActivity instance,
      String launchActivityClassName) {
    instance.launchActivityClassName = launchActivityClassName;
  }

  public static void injectInvokeUriObserver(InvokeUriActivity instance,
      Observer invokeUriObserver) {
    instance.invokeUriObserver = invokeUriObserver;
  }
}
