/*
 * Hands out the Logger2.TagLogger from PlayerServiceModule.provideTree through a Dagger Factory.
 * get and provideInstance both route to proxyProvideTree, which makes one call on the module per
 * request.
 */
package kr.obdafen.bandi.player.di.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import logging.Logger2;

public final class PlayerServiceModule_ProvideTreeFactory implements Factory<Logger2.TagLogger> {
  private final PlayerServiceModule module;

  public PlayerServiceModule_ProvideTreeFactory(PlayerServiceModule module) {
    this.module = module;
  }

  @Override
  public Logger2.TagLogger get() {
    return provideInstance(module);
  }

  public static Logger2.TagLogger provideInstance(PlayerServiceModule module) {
    return proxyProvideTree(module);
  }

  public static PlayerServiceModule_ProvideTreeFactory create(PlayerServiceModule module) {
    return new PlayerServiceModule_ProvideTreeFactory(module);
  }

  public static Logger2.TagLogger proxyProvideTree(PlayerServiceModule instance) {
    // Every get asks the module again, and a null from provideTree raises NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideTree(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
