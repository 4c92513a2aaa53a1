/*
 * Provides the askInvokeUri Observable from InvokeDataModule and rejects null. The module returns
 * its stored subject each time, so although this factory caches nothing, repeated get() calls
 * against one module yield the same stream.
 */
package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvokeDataModule_ProvideAskInvokeDataObservableFactory implements Factory<io.reactivex.Observable> {
  private final InvokeDataModule module;

  public InvokeDataModule_ProvideAskInvokeDataObservableFactory(InvokeDataModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.Observable get() {
    return provideInstance(module);
  }

  public static InvokeDataModule_ProvideAskInvokeDataObservableFactory create(InvokeDataModule module) {
    return new InvokeDataModule_ProvideAskInvokeDataObservableFactory(module);
  }

  public static io.reactivex.Observable provideInstance(InvokeDataModule module) {
    return proxyProvideAskInvokeDataObservable(module);
  }

  /**
   * Null from the module surfaces as NullPointerException with the quoted message.
   */
  public static io.reactivex.Observable proxyProvideAskInvokeDataObservable(InvokeDataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAskInvokeDataObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
