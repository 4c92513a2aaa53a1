/*
 * Serves the TabletUserAgent string. The factory keeps the module and a provider of the version
 * name; get resolves the name through provideInstance and passes it to
 * proxyProvideTabletUserAgent, which calls provideTabletUserAgent.
 */
package kr.obdafen.bandi.base.di.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAgentModule_ProvideTabletUserAgentFactory implements Factory<String> {
  private final UserAgentModule module;

  /**
   * Supplies the version name, read on every get rather than once when the factory is built.
   */
  private final Provider<String> versionNameProvider;

  public UserAgentModule_ProvideTabletUserAgentFactory(UserAgentModule module,
      Provider<String> versionNameProvider) {
    this.module = module;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, versionNameProvider);
  }

  public static String provideInstance(UserAgentModule module,
      Provider<String> versionNameProvider) {
    return proxyProvideTabletUserAgent(module, versionNameProvider.get());
  }

  public static UserAgentModule_ProvideTabletUserAgentFactory create(UserAgentModule module,
      Provider<String> versionNameProvider) {
    return new UserAgentModule_ProvideTabletUserAgentFactory(module, versionNameProvider);
  }

  public static String proxyProvideTabletUserAgent(UserAgentModule instance, String versionName) {
    // An empty string from a non-tablet device passes this check; only null throws.
    return Preconditions.checkNotNull(instance.provideTabletUserAgent(versionName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
