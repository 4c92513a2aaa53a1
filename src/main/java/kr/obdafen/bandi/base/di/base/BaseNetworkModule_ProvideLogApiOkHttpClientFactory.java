/*
 * Serves the logApi-qualified OkHttpClient, forwarding get through provideInstance and
 * proxyProvideLogApiOkHttpClient to BaseNetworkModule.provideLogApiOkHttpClient. It needs no other
 * dependency and keeps no cached client, so each get calls HttpClientAppLike.logApi again.
 */
package kr.obdafen.bandi.base.di.base;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideLogApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideLogApiOkHttpClientFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(BaseNetworkModule module) {
    return proxyProvideLogApiOkHttpClient(module);
  }

  public static BaseNetworkModule_ProvideLogApiOkHttpClientFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideLogApiOkHttpClientFactory(module);
  }

  public static OkHttpClient proxyProvideLogApiOkHttpClient(BaseNetworkModule instance) {
    // Rejects a null client with NullPointerException carrying this message before it is injected.
    return Preconditions.checkNotNull(instance.provideLogApiOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
