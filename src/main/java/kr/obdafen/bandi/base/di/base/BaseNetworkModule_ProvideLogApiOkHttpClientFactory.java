package kr.obdafen.bandi.base.di.base;

import I4.B_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the logApi client; a null result throws NullPointerException.
 */
public final class BaseNetworkModule_ProvideLogApiOkHttpClientFactory implements Factory<B_2> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideLogApiOkHttpClientFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public B_2 get() {
    return provideInstance(module);
  }

  public static B_2 provideInstance(BaseNetworkModule module) {
    return proxyProvideLogApiOkHttpClient(module);
  }

  public static BaseNetworkModule_ProvideLogApiOkHttpClientFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideLogApiOkHttpClientFactory(module);
  }

  public static B_2 proxyProvideLogApiOkHttpClient(BaseNetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideLogApiOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
