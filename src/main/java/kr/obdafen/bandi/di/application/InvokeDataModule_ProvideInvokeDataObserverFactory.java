/*
 * Provides the invokeUri Observer from InvokeDataModule and refuses null. The Observer is the
 * module's stored subject, so emissions reach the matching Observable's subscribers.
 */
package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvokeDataModule_ProvideInvokeDataObserverFactory implements Factory<io.reactivex.Observer> {
  private final InvokeDataModule module;

  public InvokeDataModule_ProvideInvokeDataObserverFactory(InvokeDataModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.Observer get() {
    return provideInstance(module);
  }

  public static InvokeDataModule_ProvideInvokeDataObserverFactory create(InvokeDataModule module) {
    return new InvokeDataModule_ProvideInvokeDataObserverFactory(module);
  }

  public static io.reactivex.Observer provideInstance(InvokeDataModule module) {
    return proxyProvideInvokeDataObserver(module);
  }

  /**
   * Static path used by provideInstance; a null result becomes a NullPointerException here.
   */
  public static io.reactivex.Observer proxyProvideInvokeDataObserver(InvokeDataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInvokeDataObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
