/*
 * Dagger factory for the logApi-qualified BandiApi: get() reads the NetworkUrl and OkHttpClient
 * providers, then calls provideLogNewBandiApi on the module, which returns the proxy cached for
 * that URL.
 */
package kr.obdafen.bandi.core.di.api;

import okhttp3.OkHttpClient;

import common.NetworkUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.BandiApi;

import javax.inject.Provider;

public final class CoreServiceModule_ProvideLogNewBandiApiFactory implements Factory<BandiApi> {
  private final CoreServiceModule module;

  private final Provider<NetworkUrl> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  public CoreServiceModule_ProvideLogNewBandiApiFactory(CoreServiceModule module,
      Provider<NetworkUrl> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public BandiApi get() {
    return provideInstance(module, baseUrlProvider, clientProvider);
  }

  /**
   * Only wraps the three arguments; no provider is read until get() runs.
   */
  public static CoreServiceModule_ProvideLogNewBandiApiFactory create(CoreServiceModule module,
      Provider<NetworkUrl> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    return new CoreServiceModule_ProvideLogNewBandiApiFactory(module, baseUrlProvider, clientProvider);
  }

  /**
   * Both providers are read on every call, before the module checks its cache.
   */
  public static BandiApi provideInstance(CoreServiceModule module,
      Provider<NetworkUrl> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    return proxyProvideLogNewBandiApi(module, baseUrlProvider.get(), clientProvider.get());
  }

  public static BandiApi proxyProvideLogNewBandiApi(CoreServiceModule instance,
      NetworkUrl baseUrl, OkHttpClient okhttpClientBuilder) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideLogNewBandiApi(baseUrl, okhttpClientBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
