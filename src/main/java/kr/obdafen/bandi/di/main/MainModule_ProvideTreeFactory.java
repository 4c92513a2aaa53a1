/*
 * Supplies MainModule's log tree on demand: get passes its module through provideInstance to
 * proxyProvideTree, which calls provideTree on every request with no caching.
 */
package kr.obdafen.bandi.di.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import logging.Logger2;

public final class MainModule_ProvideTreeFactory implements Factory<Logger2.Tree> {
  private final MainModule module;

  public MainModule_ProvideTreeFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Logger2.Tree get() {
    return provideInstance(module);
  }

  public static Logger2.Tree provideInstance(MainModule module) {
    return proxyProvideTree(module);
  }

  public static MainModule_ProvideTreeFactory create(MainModule module) {
    return new MainModule_ProvideTreeFactory(module);
  }

  public static Logger2.Tree proxyProvideTree(MainModule instance) {
    // A null result from provideTree throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideTree(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
