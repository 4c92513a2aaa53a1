/*
 * Serves the OsUserAgent string through get, provideInstance and proxyProvideOsUserAgent, which
 * calls UserAgentModule.provideOsUserAgent. The module method takes no input, so the factory holds
 * only the module and rebuilds the string on each get.
 */
package kr.obdafen.bandi.base.di.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserAgentModule_ProvideOsUserAgentFactory implements Factory<String> {
  private final UserAgentModule module;

  public UserAgentModule_ProvideOsUserAgentFactory(UserAgentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(UserAgentModule module) {
    return proxyProvideOsUserAgent(module);
  }

  public static UserAgentModule_ProvideOsUserAgentFactory create(UserAgentModule module) {
    return new UserAgentModule_ProvideOsUserAgentFactory(module);
  }

  public static String proxyProvideOsUserAgent(UserAgentModule instance) {
    // checkNotNull raises NullPointerException with this message if the result is null.
    return Preconditions.checkNotNull(instance.provideOsUserAgent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
