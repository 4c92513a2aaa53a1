/*
 * Dagger factory that supplies BandiRepository: get() reads a Context from its provider and calls
 * provideCoreService on the module each time.
 */
package kr.obdafen.bandi.core.di.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.obdafen.bandi.core.BandiRepository;

public final class CoreServiceModule_ProvideCoreServiceFactory implements Factory<BandiRepository> {
  private final CoreServiceModule module;

  private final Provider<Context> contextProvider;

  public CoreServiceModule_ProvideCoreServiceFactory(CoreServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BandiRepository get() {
    return provideInstance(module, contextProvider);
  }

  public static CoreServiceModule_ProvideCoreServiceFactory create(CoreServiceModule module,
      Provider<Context> contextProvider) {
    return new CoreServiceModule_ProvideCoreServiceFactory(module, contextProvider);
  }

  /**
   * Reads the provider and calls the module on every call; this class keeps no instance of its
   * own.
   */
  public static BandiRepository provideInstance(CoreServiceModule module,
      Provider<Context> contextProvider) {
    return proxyProvideCoreService(module, contextProvider.get());
  }

  public static BandiRepository proxyProvideCoreService(CoreServiceModule instance,
      Context appContext) {
    // A null from the module method throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideCoreService(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
