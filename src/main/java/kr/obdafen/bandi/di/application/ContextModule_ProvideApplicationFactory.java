/*
 * Exposes ContextModule.provideApplication to Dagger: get() goes through provideInstance to
 * proxyProvideApplication, which returns the module's stored BandiApplication. A null application
 * already fails in the ContextModule constructor when getApplicationContext is called on it, so
 * that error comes before this check.
 */
package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kr.obdafen.bandi.BandiApplication;

public final class ContextModule_ProvideApplicationFactory implements Factory<BandiApplication> {
  private final ContextModule module;

  public ContextModule_ProvideApplicationFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public BandiApplication get() {
    return provideInstance(module);
  }

  public static ContextModule_ProvideApplicationFactory create(ContextModule module) {
    return new ContextModule_ProvideApplicationFactory(module);
  }

  public static BandiApplication provideInstance(ContextModule module) {
    return proxyProvideApplication(module);
  }

  public static BandiApplication proxyProvideApplication(ContextModule module) {
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
