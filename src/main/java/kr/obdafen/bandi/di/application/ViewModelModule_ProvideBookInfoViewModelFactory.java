/*
 * Builds a BookInfoViewModel: each get() fetches a Context from the Provider, hands it to
 * ViewModelModule.provideBookInfoViewModel, and throws if the module returns null. Nothing is
 * cached here, so repeated get() calls construct separate view models.
 */
package kr.obdafen.bandi.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.obdafen.bandi.bookinfo.BookInfoViewModel;

public final class ViewModelModule_ProvideBookInfoViewModelFactory implements Factory<BookInfoViewModel> {
  private final ViewModelModule module;

  /**
   * Supplies the Context lazily; it is consulted once per get() call.
   */
  private final Provider<Context> contextProvider;

  public ViewModelModule_ProvideBookInfoViewModelFactory(ViewModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookInfoViewModel get() {
    return provideInstance(module, contextProvider);
  }

  public static ViewModelModule_ProvideBookInfoViewModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider) {
    return new ViewModelModule_ProvideBookInfoViewModelFactory(module, contextProvider);
  }

  public static BookInfoViewModel provideInstance(ViewModelModule module,
      Provider<Context> contextProvider) {
    return proxyProvideBookInfoViewModel(module, contextProvider.get());
  }

  /**
   * Takes an already-resolved Context, so callers holding one can skip the Provider; null from the
   * module raises NullPointerException.
   */
  public static BookInfoViewModel proxyProvideBookInfoViewModel(ViewModelModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideBookInfoViewModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
