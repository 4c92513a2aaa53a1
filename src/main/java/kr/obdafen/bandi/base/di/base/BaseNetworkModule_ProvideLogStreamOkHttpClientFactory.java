/*
 * Serves the logStream-qualified OkHttpClient via get, provideInstance and
 * proxyProvideLogStreamOkHttpClient. The module method builds a new client from
 * HttpClientAppLike.logStream with the module's Interceptor added, and nothing here caches it, so
 * each get returns another new client.
 */
package kr.obdafen.bandi.base.di.base;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideLogStreamOkHttpClientFactory implements Factory<OkHttpClient> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideLogStreamOkHttpClientFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(BaseNetworkModule module) {
    return proxyProvideLogStreamOkHttpClient(module);
  }

  public static BaseNetworkModule_ProvideLogStreamOkHttpClientFactory create(
      BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideLogStreamOkHttpClientFactory(module);
  }

  public static OkHttpClient proxyProvideLogStreamOkHttpClient(BaseNetworkModule instance) {
    // Null from the module fails fast with NullPointerException.
    return Preconditions.checkNotNull(instance.provideLogStreamOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
