/*
 * Dagger factory for TopNavigationViewModel: it needs nothing but the module, so get() calls
 * provideTopNavigationViewModel on the stored module and rejects a null result.
 */
package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import navigation.TopNavigationViewModel;

/**
 * No provider fields, since the module method takes no arguments.
 */
public final class ViewModelModule_ProvideTopNavigationViewModelFactory implements Factory<TopNavigationViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideTopNavigationViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public TopNavigationViewModel get() {
    return provideInstance(module);
  }

  public static ViewModelModule_ProvideTopNavigationViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideTopNavigationViewModelFactory(module);
  }

  public static TopNavigationViewModel provideInstance(ViewModelModule module) {
    return proxyProvideTopNavigationViewModel(module);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static TopNavigationViewModel proxyProvideTopNavigationViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNull(instance.provideTopNavigationViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
