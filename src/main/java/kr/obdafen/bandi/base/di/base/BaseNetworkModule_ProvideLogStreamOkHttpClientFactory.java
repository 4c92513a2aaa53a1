package kr.obdafen.bandi.base.di.base;

import I4.B_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the logStream client; a null result throws NullPointerException.
 */
public final class BaseNetworkModule_ProvideLogStreamOkHttpClientFactory implements Factory<B_2> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideLogStreamOkHttpClientFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public B_2 get() {
    return provideInstance(module);
  }

  public static B_2 provideInstance(BaseNetworkModule module) {
    return proxyProvideLogStreamOkHttpClient(module);
  }

  public static BaseNetworkModule_ProvideLogStreamOkHttpClientFactory create(
      BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideLogStreamOkHttpClientFactory(module);
  }

  public static B_2 proxyProvideLogStreamOkHttpClient(BaseNetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideLogStreamOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
