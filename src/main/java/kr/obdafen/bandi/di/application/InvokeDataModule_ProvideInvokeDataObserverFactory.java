package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the invoke observer; it returns the same subject the observable factory returns.
 */
public final class InvokeDataModule_ProvideInvokeDataObserverFactory implements Factory<C2.p_2> {
  private final InvokeDataModule module;

  public InvokeDataModule_ProvideInvokeDataObserverFactory(InvokeDataModule module) {
    this.module = module;
  }

  @Override
  public C2.p_2 get() {
    return provideInstance(module);
  }

  public static InvokeDataModule_ProvideInvokeDataObserverFactory create(InvokeDataModule module) {
    return new InvokeDataModule_ProvideInvokeDataObserverFactory(module);
  }

  public static C2.p_2 provideInstance(InvokeDataModule module) {
    return proxyProvideInvokeDataObserver(module);
  }

  public static C2.p_2 proxyProvideInvokeDataObserver(InvokeDataModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideInvokeDataObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
