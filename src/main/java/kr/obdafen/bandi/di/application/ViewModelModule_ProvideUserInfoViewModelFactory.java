/*
 * Dagger factory for UserInfoViewModel: get() fetches a Context from contextProvider and hands it,
 * with the stored module, to provideUserInfoViewModel, then rejects a null result. No instance is
 * kept, so each get() calls the module method again.
 */
package kr.obdafen.bandi.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.obdafen.bandi.userinfo.UserInfoViewModel;

public final class ViewModelModule_ProvideUserInfoViewModelFactory implements Factory<UserInfoViewModel> {
  private final ViewModelModule module;

  /**
   * Read on each get(), so the Context comes from the provider at that time, not at construction.
   */
  private final Provider<Context> contextProvider;

  public ViewModelModule_ProvideUserInfoViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserInfoViewModel get() {
    return provideInstance(module, contextProvider);
  }

  public static ViewModelModule_ProvideUserInfoViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider) {
    return new ViewModelModule_ProvideUserInfoViewModelFactory(module, contextProvider);
  }

  public static UserInfoViewModel provideInstance(ViewModelModule module,
      Provider<Context> contextProvider) {
    return proxyProvideUserInfoViewModel(module, contextProvider.get());
  }

  /**
   * Takes a Context directly; a null from the module method throws NullPointerException with the
   * message below.
   */
  public static UserInfoViewModel proxyProvideUserInfoViewModel(ViewModelModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideUserInfoViewModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
