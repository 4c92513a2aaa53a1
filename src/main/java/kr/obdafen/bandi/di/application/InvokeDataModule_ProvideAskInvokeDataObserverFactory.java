package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ask-invoke observer; it returns the module's shared subject rather than creating
 * a new one.
 */
public final class InvokeDataModule_ProvideAskInvokeDataObserverFactory implements Factory<C2.p_2> {
  private final InvokeDataModule module;

  public InvokeDataModule_ProvideAskInvokeDataObserverFactory(InvokeDataModule module) {
    this.module = module;
  }

  @Override
  public C2.p_2 get() {
    return provideInstance(module);
  }

  public static InvokeDataModule_ProvideAskInvokeDataObserverFactory create(InvokeDataModule module) {
    return new InvokeDataModule_ProvideAskInvokeDataObserverFactory(module);
  }

  public static C2.p_2 provideInstance(InvokeDataModule module) {
    return proxyProvideAskInvokeDataObserver(module);
  }

  public static C2.p_2 proxyProvideAskInvokeDataObserver(InvokeDataModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideAskInvokeDataObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
