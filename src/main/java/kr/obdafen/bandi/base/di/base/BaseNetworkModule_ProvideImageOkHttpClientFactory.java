/*
 * Serves the image-qualified OkHttpClient. The factory holds the module plus a Context provider;
 * get resolves a Context through provideInstance and passes it to proxyProvideImageOkHttpClient,
 * which calls provideImageOkHttpClient. The static methods let a caller supply either a provider
 * or a ready Context.
 */
package kr.obdafen.bandi.base.di.base;

import okhttp3.OkHttpClient;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvideImageOkHttpClientFactory implements Factory<OkHttpClient> {
  private final BaseNetworkModule module;

  /**
   * Source of the application Context, consulted once per get rather than at construction.
   */
  private final Provider<Context> contextProvider;

  public BaseNetworkModule_ProvideImageOkHttpClientFactory(BaseNetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, contextProvider);
  }

  public static OkHttpClient provideInstance(BaseNetworkModule module,
      Provider<Context> contextProvider) {
    return proxyProvideImageOkHttpClient(module, contextProvider.get());
  }

  public static BaseNetworkModule_ProvideImageOkHttpClientFactory create(BaseNetworkModule module,
      Provider<Context> contextProvider) {
    return new BaseNetworkModule_ProvideImageOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient proxyProvideImageOkHttpClient(BaseNetworkModule instance,
      Context c) {
    // Null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideImageOkHttpClient(c), "Cannot return null from a non-@Nullable @Provides method");
  }
}
