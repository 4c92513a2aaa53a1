/*
 * Builds MainViewModel for Dagger: each get() pulls a Context from contextProvider and passes it,
 * with the stored ViewModelModule, to provideMainViewModel, whose result must not be null.
 */
package kr.obdafen.bandi.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.obdafen.bandi.main.MainViewModel;

/**
 * Holds no instance between calls, so every get() returns whatever the module method gives that
 * time.
 */
public final class ViewModelModule_ProvideMainViewModelFactory implements Factory<MainViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  public ViewModelModule_ProvideMainViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainViewModel get() {
    return provideInstance(module, contextProvider);
  }

  public static ViewModelModule_ProvideMainViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider) {
    return new ViewModelModule_ProvideMainViewModelFactory(module, contextProvider);
  }

  public static MainViewModel provideInstance(ViewModelModule module,
      Provider<Context> contextProvider) {
    return proxyProvideMainViewModel(module, contextProvider.get());
  }

  /**
   * Static path that takes a Context directly instead of a provider; a null from the module raises
   * NullPointerException instead of being returned.
   */
  public static MainViewModel proxyProvideMainViewModel(ViewModelModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideMainViewModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
