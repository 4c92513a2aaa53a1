/*
 * Dagger factory for MiniPlayerViewModel: get() pulls a Context from the provider and hands it
 * with the module to provideMiniPlayerViewModel, then rejects a null result. The factory stores
 * only the module and the provider.
 */
package kr.obdafen.bandi.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;

/**
 * Keeps no view model between calls; every get() runs the module method again.
 */
public final class ViewModelModule_ProvideMiniPlayerViewModelFactory implements Factory<MiniPlayerViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  public ViewModelModule_ProvideMiniPlayerViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MiniPlayerViewModel get() {
    return provideInstance(module, contextProvider);
  }

  public static ViewModelModule_ProvideMiniPlayerViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider) {
    return new ViewModelModule_ProvideMiniPlayerViewModelFactory(module, contextProvider);
  }

  public static MiniPlayerViewModel provideInstance(ViewModelModule module,
      Provider<Context> contextProvider) {
    return proxyProvideMiniPlayerViewModel(module, contextProvider.get());
  }

  /**
   * Usable without a provider when a Context is already at hand; a null result throws
   * NullPointerException.
   */
  public static MiniPlayerViewModel proxyProvideMiniPlayerViewModel(ViewModelModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideMiniPlayerViewModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
