/*
 * Factory for the createActivityCount Observable. Each get() calls
 * provideCreateActivityCountObservable, which returns a fresh hide() wrapper over the same
 * BehaviorSubject. Separate injections therefore receive different Observable objects that still
 * see identical emissions, starting with the latest value or the default pair.
 */
package kr.obdafen.bandi.di.application;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideCreateActivityCountObservableFactory implements Factory<Observable> {
  private final ContextModule module;

  public ContextModule_ProvideCreateActivityCountObservableFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Observable get() {
    return provideInstance(module);
  }

  public static Observable provideInstance(ContextModule module) {
    return proxyProvideCreateActivityCountObservable(module);
  }

  public static ContextModule_ProvideCreateActivityCountObservableFactory create(
      ContextModule module) {
    return new ContextModule_ProvideCreateActivityCountObservableFactory(module);
  }

  public static Observable proxyProvideCreateActivityCountObservable(ContextModule module) {
    return Preconditions.checkNotNull(module.provideCreateActivityCountObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
