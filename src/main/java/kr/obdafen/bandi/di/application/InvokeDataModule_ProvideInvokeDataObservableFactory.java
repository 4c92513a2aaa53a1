package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the invoke observable; every get() yields the module's single shared subject.
 */
public final class InvokeDataModule_ProvideInvokeDataObservableFactory implements Factory<C2.k_2> {
  private final InvokeDataModule module;

  public InvokeDataModule_ProvideInvokeDataObservableFactory(InvokeDataModule module) {
    this.module = module;
  }

  @Override
  public C2.k_2 get() {
    return provideInstance(module);
  }

  public static InvokeDataModule_ProvideInvokeDataObservableFactory create(InvokeDataModule module) {
    return new InvokeDataModule_ProvideInvokeDataObservableFactory(module);
  }

  public static C2.k_2 provideInstance(InvokeDataModule module) {
    return proxyProvideInvokeDataObservable(module);
  }

  public static C2.k_2 proxyProvideInvokeDataObservable(InvokeDataModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideInvokeDataObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
