/*
 * Dagger factory for the EtcListViewModel binding: get() reads a Context from its provider and
 * hands it, with the module, to provideEtcListModel, then checks the result is not null. No
 * instance is kept here, so each get() calls the module method again.
 */
package kr.obdafen.bandi.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.obdafen.bandi.etcselect.EtcListViewModel;

public final class ViewModelModule_ProvideEtcListModelFactory implements Factory<EtcListViewModel> {
  private final ViewModelModule module;

  /**
   * Read lazily: the Context is taken only when get() runs, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public ViewModelModule_ProvideEtcListModelFactory(ViewModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EtcListViewModel get() {
    return provideInstance(module, contextProvider);
  }

  public static ViewModelModule_ProvideEtcListModelFactory create(ViewModelModule module,
      Provider<Context> contextProvider) {
    return new ViewModelModule_ProvideEtcListModelFactory(module, contextProvider);
  }

  public static EtcListViewModel provideInstance(ViewModelModule module,
      Provider<Context> contextProvider) {
    return proxyProvideEtcListModel(module, contextProvider.get());
  }

  /**
   * A null from the module method throws NullPointerException with the message below.
   */
  public static EtcListViewModel proxyProvideEtcListModel(ViewModelModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideEtcListModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
