/*
 * Wraps UserInfoModule.provideTree as a Factory: get, provideInstance and the proxy all reach the
 * module method, and checkNotNull rejects a null logger.
 */
package kr.obdafen.bandi.di.userinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import logging.Logger2;

public final class UserInfoModule_ProvideTreeFactory implements Factory<Logger2.TaggedLogger> {
  private final UserInfoModule module;

  public static Logger2.TaggedLogger provideInstance(UserInfoModule module) {
    return proxyProvideTree(module);
  }

  public static Logger2.TaggedLogger proxyProvideTree(UserInfoModule module) {
    // Each call asks Logger2.forTag again, since the module method is not scoped.
    return Preconditions.checkNotNull(module.provideTree(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Logger2.TaggedLogger get() {
    return provideInstance(module);
  }

  public UserInfoModule_ProvideTreeFactory(UserInfoModule module) {
    this.module = module;
  }

  public static UserInfoModule_ProvideTreeFactory create(UserInfoModule module) {
    return new UserInfoModule_ProvideTreeFactory(module);
  }

}
