/*
 * Factory for the createActivityCount Observer. Unlike the Observable factory, it returns the
 * BehaviorSubject itself, so every get() yields the same object. Any onNext sent through it is
 * replayed to current and later subscribers of the matching Observable.
 */
package kr.obdafen.bandi.di.application;

import io.reactivex.Observer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideCreateActivityCountObserverFactory implements Factory<Observer> {
  private final ContextModule module;

  public ContextModule_ProvideCreateActivityCountObserverFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Observer get() {
    return provideInstance(module);
  }

  public static Observer provideInstance(ContextModule module) {
    return proxyProvideCreateActivityCountObserver(module);
  }

  public static ContextModule_ProvideCreateActivityCountObserverFactory create(
      ContextModule module) {
    return new ContextModule_ProvideCreateActivityCountObserverFactory(module);
  }

  public static Observer proxyProvideCreateActivityCountObserver(ContextModule module) {
    return Preconditions.checkNotNull(module.provideCreateActivityCountObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
