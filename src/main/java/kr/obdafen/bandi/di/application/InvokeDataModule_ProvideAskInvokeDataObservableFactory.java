package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ask-invoke observable; it calls the module on every get(), and the module
 * returns the same subject each time.
 */
public final class InvokeDataModule_ProvideAskInvokeDataObservableFactory implements Factory<C2.k_2> {
  private final InvokeDataModule module;

  public InvokeDataModule_ProvideAskInvokeDataObservableFactory(InvokeDataModule module) {
    this.module = module;
  }

  @Override
  public C2.k_2 get() {
    return provideInstance(module);
  }

  public static InvokeDataModule_ProvideAskInvokeDataObservableFactory create(InvokeDataModule module) {
    return new InvokeDataModule_ProvideAskInvokeDataObservableFactory(module);
  }

  public static C2.k_2 provideInstance(InvokeDataModule module) {
    return proxyProvideAskInvokeDataObservable(module);
  }

  public static C2.k_2 proxyProvideAskInvokeDataObservable(InvokeDataModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideAskInvokeDataObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
