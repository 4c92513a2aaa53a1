/*
 * Exposes ContextModule.provideContext to Dagger: each get() asks the module again, which returns
 * the application context, and a null result throws NullPointerException through checkNotNull.
 * This class keeps no copy of the Context between calls.
 */
package kr.obdafen.bandi.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ProvideContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static ContextModule_ProvideContextFactory create(ContextModule module) {
    return new ContextModule_ProvideContextFactory(module);
  }

  public static Context provideInstance(ContextModule module) {
    return proxyProvideContext(module);
  }

  public static Context proxyProvideContext(ContextModule module) {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
