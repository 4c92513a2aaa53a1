/*
 * Supplies IntroModule's log tree on demand: get passes its module through provideInstance to
 * proxyProvideTree, which calls provideTree on every request with no caching.
 */
package kr.obdafen.bandi.di.intro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import logging.Logger2;

public final class IntroModule_ProvideTreeFactory implements Factory<Logger2.Tree> {
  private final IntroModule module;

  public IntroModule_ProvideTreeFactory(IntroModule module) {
    this.module = module;
  }

  @Override
  public Logger2.Tree get() {
    return provideInstance(module);
  }

  public static Logger2.Tree provideInstance(IntroModule module) {
    return proxyProvideTree(module);
  }

  public static IntroModule_ProvideTreeFactory create(IntroModule module) {
    return new IntroModule_ProvideTreeFactory(module);
  }

  public static Logger2.Tree proxyProvideTree(IntroModule instance) {
    // A null result from provideTree throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideTree(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
