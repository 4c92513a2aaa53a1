/*
 * Dagger factory for MenuBannerViewModel: get() goes through provideInstance, which fetches a
 * Context and calls provideMenuBannerViewModel on the stored module. Nothing is cached, so each
 * get() asks the module for a new result.
 */
package kr.obdafen.bandi.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.obdafen.bandi.banner.MenuBannerViewModel;

public final class ViewModelModule_ProvideMenuBannerViewModelFactory implements Factory<MenuBannerViewModel> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  public ViewModelModule_ProvideMenuBannerViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MenuBannerViewModel get() {
    return provideInstance(module, contextProvider);
  }

  public static ViewModelModule_ProvideMenuBannerViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider) {
    return new ViewModelModule_ProvideMenuBannerViewModelFactory(module, contextProvider);
  }

  /**
   * Calls contextProvider.get() on every call, so the Context is fetched per request rather than
   * once when the factory is built.
   */
  public static MenuBannerViewModel provideInstance(ViewModelModule module,
      Provider<Context> contextProvider) {
    return proxyProvideMenuBannerViewModel(module, contextProvider.get());
  }

  public static MenuBannerViewModel proxyProvideMenuBannerViewModel(ViewModelModule instance,
      Context context) {
    // Fails with NullPointerException if provideMenuBannerViewModel returns null.
    return Preconditions.checkNotNull(instance.provideMenuBannerViewModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
