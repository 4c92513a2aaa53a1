/*
 * Dagger factory for the user-agent string: each get() reads the version name from its provider,
 * passes it to the module's provideUserAgent and rejects a null result, so no string is cached
 * between calls.
 */
package kr.obdafen.bandi.base.di.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAgentModule_ProvideUserAgentFactory implements Factory<String> {
   private final UserAgentModule module;
   private final Provider<String> versionNameProvider;


   public UserAgentModule_ProvideUserAgentFactory(UserAgentModule module, Provider<String> versionNameProvider) {
      this.module = module;
      this.versionNameProvider = versionNameProvider;
   }

   public static UserAgentModule_ProvideUserAgentFactory create(UserAgentModule module, Provider<String> versionNameProvider) {
      return new UserAgentModule_ProvideUserAgentFactory(module, versionNameProvider);
   }

   /**
    * The provider is read again on every call, and nothing here keeps the built string.
    */
   public static String provideInstance(UserAgentModule module, Provider<String> versionNameProvider) {
      return proxyProvideUserAgent(module, versionNameProvider.get());
   }

   public static String proxyProvideUserAgent(UserAgentModule module, String versionName) {
      // If the module returns null, this throws a NullPointerException with this message instead
      // of injecting null.
      return Preconditions.checkNotNull(module.provideUserAgent(versionName), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public String get() {
      return provideInstance(this.module, this.versionNameProvider);
   }
}
