/*
 * Hands out the raw io.reactivex.Observer that ContextModule provides for popup info lists and
 * throws on null. Each get() goes back to the module, so the factory itself holds no Observer and
 * shares nothing between calls.
 */
package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvidePopupInfoListObserverFactory implements Factory<io.reactivex.Observer> {
  private final ContextModule module;

  public ContextModule_ProvidePopupInfoListObserverFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.Observer get() {
    return provideInstance(module);
  }

  public static ContextModule_ProvidePopupInfoListObserverFactory create(ContextModule module) {
    return new ContextModule_ProvidePopupInfoListObserverFactory(module);
  }

  public static io.reactivex.Observer provideInstance(ContextModule module) {
    return proxyProvidePopupInfoListObserver(module);
  }

  /**
   * Called by provideInstance and also callable on its own; a null from
   * providePopupInfoListObserver turns into a NullPointerException here.
   */
  public static io.reactivex.Observer proxyProvidePopupInfoListObserver(ContextModule instance) {
    return Preconditions.checkNotNull(
        instance.providePopupInfoListObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
