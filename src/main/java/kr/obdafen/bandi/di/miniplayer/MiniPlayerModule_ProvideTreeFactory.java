/*
 * Supplies MiniPlayerModule's log tree on demand: get, provideInstance and proxyProvideTree form
 * one chain ending in provideTree, which is called afresh on every request with no caching.
 */
package kr.obdafen.bandi.di.miniplayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import logging.Logger2;

public final class MiniPlayerModule_ProvideTreeFactory implements Factory<Logger2.Tree> {
  private final MiniPlayerModule module;

  public MiniPlayerModule_ProvideTreeFactory(MiniPlayerModule module) {
    this.module = module;
  }

  @Override
  public Logger2.Tree get() {
    return provideInstance(module);
  }

  public static Logger2.Tree provideInstance(MiniPlayerModule module) {
    return proxyProvideTree(module);
  }

  public static MiniPlayerModule_ProvideTreeFactory create(MiniPlayerModule module) {
    return new MiniPlayerModule_ProvideTreeFactory(module);
  }

  public static Logger2.Tree proxyProvideTree(MiniPlayerModule instance) {
    // Rejects a null tree by throwing NullPointerException with this message, so no null reaches
    // an injected field.
    return Preconditions.checkNotNull(instance.provideTree(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
