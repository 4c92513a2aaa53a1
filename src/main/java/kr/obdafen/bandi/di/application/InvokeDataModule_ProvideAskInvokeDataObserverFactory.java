/*
 * Provides the askInvokeUri Observer from InvokeDataModule and rejects null. Since the module
 * hands back its stored subject, values sent through this Observer reach subscribers of the
 * matching Observable.
 */
package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvokeDataModule_ProvideAskInvokeDataObserverFactory implements Factory<io.reactivex.Observer> {
  private final InvokeDataModule module;

  public InvokeDataModule_ProvideAskInvokeDataObserverFactory(InvokeDataModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.Observer get() {
    return provideInstance(module);
  }

  public static InvokeDataModule_ProvideAskInvokeDataObserverFactory create(InvokeDataModule module) {
    return new InvokeDataModule_ProvideAskInvokeDataObserverFactory(module);
  }

  public static io.reactivex.Observer provideInstance(InvokeDataModule module) {
    return proxyProvideAskInvokeDataObserver(module);
  }

  /**
   * Guards against null before the Observer is injected, throwing NullPointerException if it is
   * absent.
   */
  public static io.reactivex.Observer proxyProvideAskInvokeDataObserver(InvokeDataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAskInvokeDataObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
