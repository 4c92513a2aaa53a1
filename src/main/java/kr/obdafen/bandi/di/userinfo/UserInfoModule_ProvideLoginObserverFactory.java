/*
 * Wraps UserInfoModule.provideLoginObserver as a Factory; each path ends in the module call, and a
 * null return throws a NullPointerException with the given message.
 */
package kr.obdafen.bandi.di.userinfo;

import io.reactivex.Observer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideLoginObserverFactory implements Factory<Observer> {
  private final UserInfoModule module;

  public static Observer provideInstance(UserInfoModule module) {
    return proxyProvideLoginObserver(module);
  }

  public static Observer proxyProvideLoginObserver(UserInfoModule module) {
    // Returns the same subject that the observable factory hands out, so items pushed into this
    // Observer reach that Observable's subscribers.
    return Preconditions.checkNotNull(module.provideLoginObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observer get() {
    return provideInstance(module);
  }

  public UserInfoModule_ProvideLoginObserverFactory(UserInfoModule module) {
    this.module = module;
  }

  public static UserInfoModule_ProvideLoginObserverFactory create(UserInfoModule module) {
    return new UserInfoModule_ProvideLoginObserverFactory(module);
  }

}
