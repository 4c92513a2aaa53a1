/*
 * Builds a BannerViewModel by pulling a Context from the supplied Provider and passing it to
 * ViewModelModule.provideBannerViewModel, rejecting a null result. The factory stores no view
 * model, so this class by itself creates a new one on every get().
 */
package kr.obdafen.bandi.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.obdafen.bandi.banner.BannerViewModel;

public final class ViewModelModule_ProvideBannerViewModelFactory implements Factory<BannerViewModel> {
  private final ViewModelModule module;

  /**
   * A Provider rather than a Context, so the Context is resolved at each get(), not when the
   * factory is built.
   */
  private final Provider<Context> contextProvider;

  public ViewModelModule_ProvideBannerViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BannerViewModel get() {
    return provideInstance(module, contextProvider);
  }

  public static ViewModelModule_ProvideBannerViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider) {
    return new ViewModelModule_ProvideBannerViewModelFactory(module, contextProvider);
  }

  public static BannerViewModel provideInstance(ViewModelModule module,
      Provider<Context> contextProvider) {
    // contextProvider.get() runs before the module call, so a failure resolving the Context
    // surfaces here first.
    return proxyProvideBannerViewModel(module, contextProvider.get());
  }

  public static BannerViewModel proxyProvideBannerViewModel(ViewModelModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideBannerViewModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
