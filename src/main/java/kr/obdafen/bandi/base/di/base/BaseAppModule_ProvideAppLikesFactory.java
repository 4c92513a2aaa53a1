/*
 * Adapts BaseAppModule.provideAppLikes to Dagger's Factory interface: get calls provideInstance,
 * which calls proxyProvideAppLikes, which calls the module method. Nothing is cached here, so each
 * get builds a fresh array, and a null result is rejected with NullPointerException. The static
 * methods let a caller get the value without creating a factory object.
 */
package kr.obdafen.bandi.base.di.base;

import applike.AppLike;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseAppModule_ProvideAppLikesFactory implements Factory<AppLike[]> {
  private final BaseAppModule module;

  public BaseAppModule_ProvideAppLikesFactory(BaseAppModule module) {
    this.module = module;
  }

  @Override
  public AppLike[] get() {
    return provideInstance(module);
  }

  public static AppLike[] provideInstance(BaseAppModule module) {
    return proxyProvideAppLikes(module);
  }

  public static BaseAppModule_ProvideAppLikesFactory create(BaseAppModule module) {
    return new BaseAppModule_ProvideAppLikesFactory(module);
  }

  public static AppLike[] proxyProvideAppLikes(BaseAppModule instance) {
    return Preconditions.checkNotNull(instance.provideAppLikes(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
