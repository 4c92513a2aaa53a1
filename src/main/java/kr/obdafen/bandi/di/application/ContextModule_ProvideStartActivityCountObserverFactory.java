package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the start-activity-count observer; each get() calls the module afresh and stores
 * nothing.
 */
public final class ContextModule_ProvideStartActivityCountObserverFactory implements Factory<C2.p_2> {
  private final ContextModule module;

  public ContextModule_ProvideStartActivityCountObserverFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public C2.p_2 get() {
    return provideInstance(module);
  }

  public static ContextModule_ProvideStartActivityCountObserverFactory create(ContextModule module) {
    return new ContextModule_ProvideStartActivityCountObserverFactory(module);
  }

  public static C2.p_2 provideInstance(ContextModule module) {
    return proxyProvideStartActivityCountObserver(module);
  }

  public static C2.p_2 proxyProvideStartActivityCountObserver(ContextModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideStartActivityCountObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
