/*
 * Supplies a String for injection by asking ContextModule for its package name and refusing a null
 * result. get(), provideInstance and the proxy method form one chain, so callers with or without a
 * factory instance receive the same checked value.
 */
package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvidePackageNameFactory implements Factory<String> {
  /**
   * Kept for the factory's lifetime; every get() calls back into this same module instance.
   */
  private final ContextModule module;

  public ContextModule_ProvidePackageNameFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static ContextModule_ProvidePackageNameFactory create(ContextModule module) {
    return new ContextModule_ProvidePackageNameFactory(module);
  }

  public static String provideInstance(ContextModule module) {
    return proxyProvidePackageName(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the quoted message when the module
   * returns null, so injection fails at provision time rather than later.
   */
  public static String proxyProvidePackageName(ContextModule instance) {
    return Preconditions.checkNotNull(
        instance.providePackageName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
