/*
 * Supplies ContextModule's version name as a String for injection and throws if it is null. get()
 * and the static methods share one path, so the same check runs however the value is requested.
 */
package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideVersionNameFactory implements Factory<String> {
  private final ContextModule module;

  public ContextModule_ProvideVersionNameFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static ContextModule_ProvideVersionNameFactory create(ContextModule module) {
    return new ContextModule_ProvideVersionNameFactory(module);
  }

  public static String provideInstance(ContextModule module) {
    return proxyProvideVersionName(module);
  }

  /**
   * A null version name raises NullPointerException with the quoted message instead of reaching
   * the injection site.
   */
  public static String proxyProvideVersionName(ContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideVersionName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
