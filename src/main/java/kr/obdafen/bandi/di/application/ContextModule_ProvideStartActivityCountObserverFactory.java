/*
 * Exposes ContextModule's start-activity-count Observer for injection and rejects a null. Every
 * get() walks get, provideInstance, proxy and reaches the module again; the factory keeps only the
 * module reference.
 */
package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideStartActivityCountObserverFactory implements Factory<io.reactivex.Observer> {
  private final ContextModule module;

  public ContextModule_ProvideStartActivityCountObserverFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.Observer get() {
    return provideInstance(module);
  }

  public static ContextModule_ProvideStartActivityCountObserverFactory create(ContextModule module) {
    return new ContextModule_ProvideStartActivityCountObserverFactory(module);
  }

  public static io.reactivex.Observer provideInstance(ContextModule module) {
    return proxyProvideStartActivityCountObserver(module);
  }

  /**
   * The null check here is the only guard between the module's return value and the injection
   * site.
   */
  public static io.reactivex.Observer proxyProvideStartActivityCountObserver(ContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStartActivityCountObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
