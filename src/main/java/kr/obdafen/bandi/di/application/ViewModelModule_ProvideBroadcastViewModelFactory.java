/*
 * Builds a BroadcastViewModel from a Context obtained through the Provider, via
 * ViewModelModule.provideBroadcastViewModel, and refuses a null result. The factory keeps only the
 * module and the Provider, so each get() produces a fresh view model.
 */
package kr.obdafen.bandi.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.obdafen.bandi.broadcast.BroadcastViewModel;

public final class ViewModelModule_ProvideBroadcastViewModelFactory implements Factory<BroadcastViewModel> {
  private final ViewModelModule module;

  /**
   * Read on every get(); the Provider itself decides whether the same Context comes back each
   * time.
   */
  private final Provider<Context> contextProvider;

  public ViewModelModule_ProvideBroadcastViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BroadcastViewModel get() {
    return provideInstance(module, contextProvider);
  }

  public static ViewModelModule_ProvideBroadcastViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider) {
    return new ViewModelModule_ProvideBroadcastViewModelFactory(module, contextProvider);
  }

  public static BroadcastViewModel provideInstance(ViewModelModule module,
      Provider<Context> contextProvider) {
    // Resolves the Context first and then delegates to the proxy, which performs the null check.
    return proxyProvideBroadcastViewModel(module, contextProvider.get());
  }

  public static BroadcastViewModel proxyProvideBroadcastViewModel(ViewModelModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideBroadcastViewModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
