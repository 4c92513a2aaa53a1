/*
 * Dagger factory for the api-qualified LegacyBandiApi: each get() reads a URL holder and a client
 * from its providers and calls provideOldBandiApi, which keeps one proxy per old API URL.
 */
package kr.obdafen.bandi.core.di.api;

import okhttp3.OkHttpClient;

import common.NetworkUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.LegacyBandiApi;

import javax.inject.Provider;

public final class CoreServiceModule_ProvideOldBandiApiFactory implements Factory<LegacyBandiApi> {
  private final CoreServiceModule module;

  private final Provider<NetworkUrl> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  public CoreServiceModule_ProvideOldBandiApiFactory(CoreServiceModule module,
      Provider<NetworkUrl> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public LegacyBandiApi get() {
    return provideInstance(module, baseUrlProvider, clientProvider);
  }

  /**
   * Wraps the module and both providers; reading them is left to get().
   */
  public static CoreServiceModule_ProvideOldBandiApiFactory create(CoreServiceModule module,
      Provider<NetworkUrl> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    return new CoreServiceModule_ProvideOldBandiApiFactory(module, baseUrlProvider, clientProvider);
  }

  /**
   * Reads both providers on each call; whether a new proxy is built depends on the module's cache.
   */
  public static LegacyBandiApi provideInstance(CoreServiceModule module,
      Provider<NetworkUrl> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    return proxyProvideOldBandiApi(module, baseUrlProvider.get(), clientProvider.get());
  }

  public static LegacyBandiApi proxyProvideOldBandiApi(CoreServiceModule instance, NetworkUrl baseUrl,
      OkHttpClient okhttpClientBuilder) {
    // If the module returns null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideOldBandiApi(baseUrl, okhttpClientBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
