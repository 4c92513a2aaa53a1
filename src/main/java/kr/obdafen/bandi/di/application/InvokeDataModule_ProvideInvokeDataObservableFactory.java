/*
 * Provides the invokeUri Observable from InvokeDataModule and refuses null. Every get() reaches
 * the same module, which returns its one stored subject, so subscribers all share one stream.
 */
package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvokeDataModule_ProvideInvokeDataObservableFactory implements Factory<io.reactivex.Observable> {
  private final InvokeDataModule module;

  public InvokeDataModule_ProvideInvokeDataObservableFactory(InvokeDataModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.Observable get() {
    return provideInstance(module);
  }

  public static InvokeDataModule_ProvideInvokeDataObservableFactory create(InvokeDataModule module) {
    return new InvokeDataModule_ProvideInvokeDataObservableFactory(module);
  }

  public static io.reactivex.Observable provideInstance(InvokeDataModule module) {
    return proxyProvideInvokeDataObservable(module);
  }

  /**
   * Throws NullPointerException with the quoted message if the module yields null.
   */
  public static io.reactivex.Observable proxyProvideInvokeDataObservable(InvokeDataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInvokeDataObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
