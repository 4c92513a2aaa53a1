/*
 * Builds a CaptionViewModel by resolving a Context through the Provider and passing it to
 * ViewModelModule.provideCaptionViewModel, throwing on null. Because no instance is stored, each
 * get() call constructs another view model.
 */
package kr.obdafen.bandi.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.obdafen.bandi.caption.CaptionViewModel;

public final class ViewModelModule_ProvideCaptionViewModelFactory implements Factory<CaptionViewModel> {
  private final ViewModelModule module;

  /**
   * Kept as a Provider so the Context is fetched at each get(), not at construction.
   */
  private final Provider<Context> contextProvider;

  public ViewModelModule_ProvideCaptionViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CaptionViewModel get() {
    return provideInstance(module, contextProvider);
  }

  public static ViewModelModule_ProvideCaptionViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider) {
    return new ViewModelModule_ProvideCaptionViewModelFactory(module, contextProvider);
  }

  public static CaptionViewModel provideInstance(ViewModelModule module,
      Provider<Context> contextProvider) {
    return proxyProvideCaptionViewModel(module, contextProvider.get());
  }

  /**
   * Throws NullPointerException with the quoted message if provideCaptionViewModel returns null.
   */
  public static CaptionViewModel proxyProvideCaptionViewModel(ViewModelModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideCaptionViewModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
