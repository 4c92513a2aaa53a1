/*
 * Wraps UserInfoModule.provideLoginObservable as a Factory: get, provideInstance and the proxy
 * method all end in the module call, and checkNotNull turns a null result into a
 * NullPointerException with the message shown.
 */
package kr.obdafen.bandi.di.userinfo;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideLoginObservableFactory implements Factory<Observable> {
  private final UserInfoModule module;

  public static Observable provideInstance(UserInfoModule module) {
    return proxyProvideLoginObservable(module);
  }

  public static Observable proxyProvideLoginObservable(UserInfoModule module) {
    return Preconditions.checkNotNull(module.provideLoginObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable get() {
    return provideInstance(module);
  }

  public UserInfoModule_ProvideLoginObservableFactory(UserInfoModule module) {
    // The module is held rather than copied, so every get reads the one subject that module owns.
    this.module = module;
  }

  public static UserInfoModule_ProvideLoginObservableFactory create(UserInfoModule module) {
    return new UserInfoModule_ProvideLoginObservableFactory(module);
  }

}
