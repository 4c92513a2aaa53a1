/*
 * Dagger factory whose get() yields a PlayerViewModel by calling provideVideoViewModel on the
 * stored module, which takes no arguments, and rejecting a null result.
 */
package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import player.PlayerViewModel;

/**
 * Keeps only the module; every get() runs the module method afresh.
 */
public final class ViewModelModule_ProvideVideoViewModelFactory implements Factory<PlayerViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideVideoViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public PlayerViewModel get() {
    return provideInstance(module);
  }

  public static ViewModelModule_ProvideVideoViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideVideoViewModelFactory(module);
  }

  public static PlayerViewModel provideInstance(ViewModelModule module) {
    return proxyProvideVideoViewModel(module);
  }

  /**
   * A null from provideVideoViewModel throws NullPointerException instead of being returned.
   */
  public static PlayerViewModel proxyProvideVideoViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNull(instance.provideVideoViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
