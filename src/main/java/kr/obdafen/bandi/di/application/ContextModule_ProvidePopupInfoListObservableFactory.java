/*
 * Hands out the raw io.reactivex.Observable that ContextModule provides for popup info lists, and
 * throws if the module gives null. Nothing is cached here: each get() asks the module again, so
 * whether callers share one stream depends on what the module returns.
 */
package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvidePopupInfoListObservableFactory implements Factory<io.reactivex.Observable> {
  private final ContextModule module;

  public ContextModule_ProvidePopupInfoListObservableFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.Observable get() {
    return provideInstance(module);
  }

  public static ContextModule_ProvidePopupInfoListObservableFactory create(ContextModule module) {
    return new ContextModule_ProvidePopupInfoListObservableFactory(module);
  }

  public static io.reactivex.Observable provideInstance(ContextModule module) {
    return proxyProvidePopupInfoListObservable(module);
  }

  /**
   * Static entry point usable without a factory instance; a null from the module becomes a
   * NullPointerException carrying the quoted message.
   */
  public static io.reactivex.Observable proxyProvidePopupInfoListObservable(ContextModule instance) {
    return Preconditions.checkNotNull(
        instance.providePopupInfoListObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
