/*
 * Serves the stream-qualified OkHttpClient by chaining get, provideInstance and
 * proxyProvideStreamOkHttpClient to BaseNetworkModule.provideStreamOkHttpClient, which rebuilds
 * HttpClientAppLike.stream with the module's Interceptor. No client is kept here, so each get
 * builds a new one.
 */
package kr.obdafen.bandi.base.di.base;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideStreamOkHttpClientFactory implements Factory<OkHttpClient> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideStreamOkHttpClientFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(BaseNetworkModule module) {
    return proxyProvideStreamOkHttpClient(module);
  }

  public static BaseNetworkModule_ProvideStreamOkHttpClientFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideStreamOkHttpClientFactory(module);
  }

  public static OkHttpClient proxyProvideStreamOkHttpClient(BaseNetworkModule instance) {
    // A null client is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideStreamOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
