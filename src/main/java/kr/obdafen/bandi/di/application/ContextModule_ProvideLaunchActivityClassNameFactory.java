/*
 * Hands Dagger the launch activity class name stored in ContextModule. The string comes straight
 * from the constructor argument, so a null passed there appears as a NullPointerException from
 * checkNotNull on the first get(), not when the module is created.
 */
package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideLaunchActivityClassNameFactory implements Factory<String> {
  private final ContextModule module;

  public ContextModule_ProvideLaunchActivityClassNameFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static ContextModule_ProvideLaunchActivityClassNameFactory create(ContextModule module) {
    return new ContextModule_ProvideLaunchActivityClassNameFactory(module);
  }

  public static String provideInstance(ContextModule module) {
    return proxyProvideLaunchActivityClassName(module);
  }

  public static String proxyProvideLaunchActivityClassName(ContextModule module) {
    return Preconditions.checkNotNull(module.provideLaunchActivityClassName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
