/*
 * Serves the api-qualified OkHttpClient by forwarding get through provideInstance to
 * proxyProvideApiOkHttpClient and then BaseNetworkModule.provideApiOkHttpClient. No caching
 * happens here; each get returns whatever HttpClientAppLike.api yields on that call.
 */
package kr.obdafen.bandi.base.di.base;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideApiOkHttpClientFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(BaseNetworkModule module) {
    return proxyProvideApiOkHttpClient(module);
  }

  public static BaseNetworkModule_ProvideApiOkHttpClientFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideApiOkHttpClientFactory(module);
  }

  public static OkHttpClient proxyProvideApiOkHttpClient(BaseNetworkModule instance) {
    // A null client fails here with NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNull(instance.provideApiOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
