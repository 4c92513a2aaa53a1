/*
 * Serves the NetworkUrl binding through get, provideInstance and proxyProvideNetworkUrl. Because
 * provideNetworkUrl constructs a new NetworkUrl and this factory stores none, every get yields a
 * distinct instance.
 */
package kr.obdafen.bandi.base.di.base;

import common.NetworkUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideNetworkUrlFactory implements Factory<NetworkUrl> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideNetworkUrlFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkUrl get() {
    return provideInstance(module);
  }

  public static NetworkUrl provideInstance(BaseNetworkModule module) {
    return proxyProvideNetworkUrl(module);
  }

  public static BaseNetworkModule_ProvideNetworkUrlFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideNetworkUrlFactory(module);
  }

  public static NetworkUrl proxyProvideNetworkUrl(BaseNetworkModule instance) {
    // checkNotNull throws NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(instance.provideNetworkUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
