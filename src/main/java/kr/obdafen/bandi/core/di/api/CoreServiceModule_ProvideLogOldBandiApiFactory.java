/*
 * Dagger factory for the logApi-qualified LegacyBandiApi: each get() reads a NetworkUrl and an
 * OkHttpClient from its providers and passes them to provideLogOldBandiApi, which reuses one proxy
 * per old API URL.
 */
package kr.obdafen.bandi.core.di.api;

import okhttp3.OkHttpClient;

import common.NetworkUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.LegacyBandiApi;

import javax.inject.Provider;

public final class CoreServiceModule_ProvideLogOldBandiApiFactory implements Factory<LegacyBandiApi> {
  private final CoreServiceModule module;

  private final Provider<NetworkUrl> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  public CoreServiceModule_ProvideLogOldBandiApiFactory(CoreServiceModule module,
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
   * Stores the module and providers without reading them; values are fetched lazily in get().
   */
  public static CoreServiceModule_ProvideLogOldBandiApiFactory create(CoreServiceModule module,
      Provider<NetworkUrl> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    return new CoreServiceModule_ProvideLogOldBandiApiFactory(module, baseUrlProvider, clientProvider);
  }

  /**
   * Fetches fresh values from both providers on every call; the URL-keyed reuse happens in the
   * module.
   */
  public static LegacyBandiApi provideInstance(CoreServiceModule module,
      Provider<NetworkUrl> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    return proxyProvideLogOldBandiApi(module, baseUrlProvider.get(), clientProvider.get());
  }

  public static LegacyBandiApi proxyProvideLogOldBandiApi(CoreServiceModule instance,
      NetworkUrl baseUrl, OkHttpClient okhttpClientBuilder) {
    // A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLogOldBandiApi(baseUrl, okhttpClientBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
