/*
 * Dagger factory whose get() yields a PlayerListViewModel: it fetches a Context from
 * contextProvider and passes it, with the stored module, to providePlayListViewModel, refusing a
 * null result.
 */
package kr.obdafen.bandi.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.obdafen.bandi.playerlist.PlayerListViewModel;

/**
 * Caches nothing, so every get() produces whatever the module method returns on that call.
 */
public final class ViewModelModule_ProvidePlayListViewModelFactory implements Factory<PlayerListViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  public ViewModelModule_ProvidePlayListViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerListViewModel get() {
    return provideInstance(module, contextProvider);
  }

  public static ViewModelModule_ProvidePlayListViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider) {
    return new ViewModelModule_ProvidePlayListViewModelFactory(module, contextProvider);
  }

  /**
   * The Context is read here on each call, not when the factory is made.
   */
  public static PlayerListViewModel provideInstance(ViewModelModule module,
      Provider<Context> contextProvider) {
    return proxyProvidePlayListViewModel(module, contextProvider.get());
  }

  /**
   * A null from providePlayListViewModel raises NullPointerException with the message below.
   */
  public static PlayerListViewModel proxyProvidePlayListViewModel(ViewModelModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providePlayListViewModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
