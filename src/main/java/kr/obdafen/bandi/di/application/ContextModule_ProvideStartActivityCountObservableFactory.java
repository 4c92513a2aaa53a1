/*
 * Exposes ContextModule's start-activity-count stream as a raw io.reactivex.Observable for
 * injection, refusing null. get() defers to provideInstance and then the proxy, and no result is
 * stored, so each request reaches the module anew.
 */
package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideStartActivityCountObservableFactory implements Factory<io.reactivex.Observable> {
  private final ContextModule module;

  public ContextModule_ProvideStartActivityCountObservableFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.Observable get() {
    return provideInstance(module);
  }

  public static ContextModule_ProvideStartActivityCountObservableFactory create(ContextModule module) {
    return new ContextModule_ProvideStartActivityCountObservableFactory(module);
  }

  public static io.reactivex.Observable provideInstance(ContextModule module) {
    return proxyProvideStartActivityCountObservable(module);
  }

  /**
   * checkNotNull returns the module's value unchanged when non-null; otherwise it throws
   * NullPointerException with the quoted message.
   */
  public static io.reactivex.Observable proxyProvideStartActivityCountObservable(ContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStartActivityCountObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
